package trigger.home

import com.tz.proxy.config.settings.AppSettingsStore
import app.config.mapping.CountLimitRecorder

/**
 * TriggerConfigProvider
 *
 * 将配置 sectionB 中的 tag 与 maxCount 提供给计次记录器，
 * 用于每日次数限制的统计。
 */
class TriggerConfigProvider : CountLimitRecorder.AbstractCountSource() {

    /**
     * 获取每日展示次数限制。
     *
     * 使用配置中的 maxCount；取不到配置时默认 50 次/天。
     */
    override fun displayLimit(): Int {
            val configMax = AppSettingsStore.config?.sectionB?.maxCount
            if (configMax != null) return configMax
            return 50
        }

    /**
     * 获取当前场景的唯一标识，用于隔离不同场景的计次记录器键。
     *
     * @return 配置中的 tag 字段；若未配置则返回空字符串。
     */
    override fun timeKey(): String = AppSettingsStore.config?.sectionB?.tag.orEmpty()
}
