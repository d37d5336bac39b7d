/*
 * Wraps the Kinetic core library behind the SdkCore interface. init runs at most once: it sends a
 * report, initializes AdSdk, then asks CoreManager for the buy channel, whose callback stores two
 * channel strings and posts an enabled flag to the observable returned by observePrivacy. getToken
 * and getSessionId return those stored channels, which stay empty until the callback has run. The
 * device and serial getters return an empty string until init has been called, and otherwise read
 * straight from Utils.
 */
package app.ads.config

import android.app.Activity
import android.content.Context
import app.ads.AdSdk
import app.config.api.BoolSettings
import app.config.api.SdkCore
import app.launch.ReportDispatcher
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder as PrimaryStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import com.brilavan.core.kinetic.api.Constant.CFGTYPE
import com.brilavan.core.kinetic.common.param.Utils
import com.brilavan.track.TrackManager
import core.manager.CoreManager
import viewType.state.ObservableValue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SDK implementation backed by the Kinetic core library.
 * Queries the buy channel and publishes whether a usable one is set.
 */
internal class KineticSdkImpl : SdkCore {
    /**
     * Becomes true on the first init call and never goes back to false; the guarded getters rely
     * on it.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Written only inside the buy channel callback and served by getToken; a null from Utils is
     * stored as an empty string.
     */
    private var buyChannel: String = ""

    /**
     * Written in the same callback and served by getSessionId.
     */
    private var buyChannel2: String = ""

    private val adEnabledState = ObservableValue<Boolean>()

    private val configCodeChecker = ConfigCodeChecker()

    companion object {
        init {
            PrimaryStringDecoder.decode(byteArrayOf(), 34)
        }
    }

    override fun init(context: Context) {
        // compareAndSet lets only the first caller continue, so repeated or concurrent calls
        // cannot report, initialize AdSdk or query the channel twice.
        if (!initialized.compareAndSet(false, true)) return

        ReportDispatcher.instance.report(PrimaryStringDecoder.decode(byteArrayOf(), 58))

        AdSdk.instance.init(context)

        CoreManager.obtain().queryBuyChannel(object : CoreManager.BuyChannelListener {
            // The listener's arguments are ignored; both channels are reread from Utils instead.
            override fun onBuyChannel(channel: String?, subChannel: String?) {
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""

                var enable = false

                // Enabled only for a non-empty channel that is not one of the excluded values
                if (buyChannel.isNotEmpty() && buyChannel != SecondaryStringDecoder.decode(byteArrayOf(), 43)
                    && buyChannel != SecondaryStringDecoder.decode(byteArrayOf(), 0)
                ) {
                    enable = true
                }

                // Each callback posts once to the same ObservableValue that observePrivacy
                // returns, so its observers get the result.
                observePrivacy().post(enable)

                LogManager.debug(
                    PrimaryStringDecoder.decode(byteArrayOf(), 182) + buyChannel +
                        PrimaryStringDecoder.decode(byteArrayOf(), 124) + buyChannel2 +
                        PrimaryStringDecoder.decode(byteArrayOf(), 31) + enable
                )
            }
        })
    }

    override fun start() {
        // start and refresh both go through getSdkCore, which obtains the CoreManager again on
        // every call instead of holding it.
        getSdkCore().updateAdConfig()
    }

    override fun attachActivity(activity: Activity) {
    }

    override fun detachActivity(activity: Activity) {
    }

    override fun hideActivity(activity: Activity) {
    }

    override fun refresh() {
        getSdkCore().updateMmChannel()
    }

    override fun observePrivacy(): ObservableValue<Boolean> = adEnabledState

    fun getSdkCore(): CoreManager {
        return CoreManager.obtain()
    }

    /**
     * Every caller gets the same ConfigCodeChecker instance, which keeps no state.
     */
    override fun getFeatureFlags(): BoolSettings = configCodeChecker

    override fun getToken(): String = buyChannel

    override fun getSessionId(): String = buyChannel2

    override fun getPriority(): Int {
        // Each of the four int getters converts a different CFGTYPE with cfgTypeToInt: ad for
        // priority, mm for timeout, game for retry count and xyx for limit.
        return cfgTypeToInt(CFGTYPE.CTYPE_AD)
    }

    override fun getTimeout(): Int {
        return cfgTypeToInt(CFGTYPE.CTYPE_MM)
    }

    override fun getRetryCount(): Int {
        return cfgTypeToInt(CFGTYPE.CTYPE_GAME)
    }

    override fun getLimit(): Int {
        return cfgTypeToInt(CFGTYPE.CTYPE_XYX)
    }

    override fun setUserId(userId: String) {
        CoreManager.obtain().setAppExtra(userId)
    }

    override fun setStatus(status: Int) {
        // The status value is passed unchanged to TrackManager as its active flag.
        val instance = TrackManager.getInstance()
        instance.setActiveFlag(status)
    }

    override fun getSdkVersion(): String {
        // Before init, the call only logs and returns an empty string; afterwards it returns
        // get_lsn, the same value getLsn falls back to.
        if (!initialized.get()) {
            LogManager.logChangeDebug(
                SecondaryStringDecoder.decode(byteArrayOf(), 189),
                SecondaryStringDecoder.decode(byteArrayOf(), 70)
            )
            return ""
        }
        return Utils.get_lsn()
    }

    override fun getAppId(): String {
        return Utils.get_appid()
    }

    override fun getAppKey(): String {
        return Utils.get_appkey()
    }

    override fun getAppName(): String {
        return Utils.get_appname()
    }

    override fun getAppVersion(): String {
        return Utils.get_app_ver()
    }

    override fun getChannel(): String {
        return Utils.getChannel()
    }

    override fun getPackageName(): String {
        return Utils.get_package_name()
    }

    override fun getProjectId(): String {
        return Utils.get_prjid()
    }

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            LogManager.logChangeDebug(
                SecondaryStringDecoder.decode(byteArrayOf(), 61),
                SecondaryStringDecoder.decode(byteArrayOf(), 142)
            )
            return ""
        }
        // A null device value is returned as an empty string.
        return Utils.get_fixImei() ?: ""
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            LogManager.logChangeDebug(
                SecondaryStringDecoder.decode(byteArrayOf(), 18),
                SecondaryStringDecoder.decode(byteArrayOf(), 42)
            )
            return ""
        }
        // The c_lsn value is preferred; if it is null or empty, or reading it throws, the plain
        // lsn is returned instead.
        try {
            val clsn = Utils.get_c_lsn()
            if (!clsn.isNullOrEmpty())
                return clsn
        } catch (_: Exception) {
        }

        return Utils.get_lsn()
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            LogManager.logChangeDebug(
                PrimaryStringDecoder.decode(byteArrayOf(), 131),
                PrimaryStringDecoder.decode(byteArrayOf(), 144)
            )
            return ""
        }
        return Utils.get_oaid()
    }
}
