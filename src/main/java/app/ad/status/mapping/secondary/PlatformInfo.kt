/*
 * Decides a flag from a per-environment string of '1' and other characters in the remote ad
 * config, reading the character picked by the device's Android version. When no string applies or
 * the index falls outside the string, it falls back to a default taken from the debug and test
 * flags.
 */
package app.ad.status.mapping.secondary

import android.os.Build
import app.ad.config.remote.model.AppSettingsStore
import ads.config.model.AdConfig
import app.env.flags.build.DebugFlags

/**
 * 设备平台相关信息。
 */
object PlatformInfo {

    /**
     * 判断 Flag 是否启用。
     */
    @JvmStatic
    fun isFlagSet(): Boolean {
        val raw = getPlatformValue()
        if (raw != null) {
            val chars = raw.toCharArray()
            val idx = getSdkIndex()
            // Example: SDK 26 gives index 2, so "0110" yields '1' and true, while "01" is too
            // short and goes to the default.
            if (idx in chars.indices) {
                return chars[idx] == '1'
            }
        }
        return isDefaultFlag()
    }

    fun isDefaultFlag(): Boolean {
        // The default is false in debug or test environments and true otherwise.
        return if (DebugFlags.isDebugEnabled()) {
            false
        } else {
            !DebugFlags.isTestEnv()
        }
    }

    // 按当前环境选取配置中对应的开关字符串
    fun getPlatformValue(): String? {
        val config: AdConfig? =
            AppSettingsStore.getConfig()?.sectionB
        // The first matching branch wins, so when the test and debug flags are both set, label is
        // used.
        return when {
            DebugFlags.isTestEnv() -> config?.label
            DebugFlags.isDebugEnabled() -> config?.bannerUrl
            DebugFlags.isPreviewEnv() -> config?.titleText
            DebugFlags.isOverrideEnv() -> config?.reportUrl
            else -> null
        }
    }

    // 将系统版本映射为开关字符串中的下标
    fun getSdkIndex(): Int {
        val sdk = Build.VERSION.SDK_INT
        // 24 and 25 share index 1, and 26 and 27 share index 2. From 29 upward the index rises by
        // one per level, so 30 gives 5 and 33 gives 8.
        return when {
            sdk < 24    -> 0
            sdk == 24   -> 1
            sdk == 25   -> 1
            sdk == 26   -> 2
            sdk == 27   -> 2
            sdk == 28   -> 3
            sdk == 29   -> 4
            else        -> 4 + (sdk - 29)
        }
    }
}
