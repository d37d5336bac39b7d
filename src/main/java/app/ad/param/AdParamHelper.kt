/*
 * Maps an ADParam's platform name and fields onto AdSource and AdRequest values, and pushes
 * lifecycle statuses back into the ADParam. parseParamSource feeds parseAdSource, and applyExtras
 * uses it while also copying the request's settings into the param, so data flows both ways. The
 * two enabled checks defer to the topTask of CoroutineLauncher.Provider and treat a missing task
 * as disabled. All comparison keys and log text come from ByteStringDecoder or ByteStringTable at
 * call time.
 */
package app.ad.param

import app.ad.presenter.request.AdRequest
import app.ads.loader.core.ConfigHolder as CoroutineLauncher
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteStringTable
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.brilavan.ad.common.ADParam

object AdParamHelper {

    // 类加载时触发字符串解码
    init {
        ByteStringTable.decode(byteArrayOf(), 234)
    }

    /**
     * app广告对象创建参数映射
     */
    fun parseParamSource(param: ADParam?): AdSource {
        if (param == null) return AdSource.UNKNOWN
        return parseAdSource(param.platformName)
    }

    fun parseAdSource(platform: String?): AdSource {
        // The input is lowercased, but the decoded keys are compared exactly as returned. Branches
        // are tried top to bottom, the first equal one wins, and no match yields UNKNOWN.
        return when (platform?.lowercase()) {
            ByteStringDecoder.decode(byteArrayOf(), 172) -> AdSource.TOPON
            ByteStringTable.decode(byteArrayOf(), 75) -> AdSource.MTG
            ByteStringTable.decode(byteArrayOf(), 232) -> AdSource.SIGMOB
            ByteStringTable.decode(byteArrayOf(), 172) -> AdSource.M_JUHE
            ByteStringDecoder.decode(byteArrayOf(), 163) -> AdSource.HEAD_LINE
            ByteStringTable.decode(byteArrayOf(), 147) -> AdSource.GDT
            ByteStringDecoder.decode(byteArrayOf(), 129) -> AdSource.BAIDU
            ByteStringTable.decode(byteArrayOf(), 47) -> AdSource.IRONS
            ByteStringTable.decode(byteArrayOf(), 152) -> AdSource.OPPO
            ByteStringDecoder.decode(byteArrayOf(), 247) -> AdSource.VIVO
            ByteStringDecoder.decode(byteArrayOf(), 212) -> AdSource.ADMOB
            ByteStringDecoder.decode(byteArrayOf(), 22) -> AdSource.KUAISHOU
            ByteStringTable.decode(byteArrayOf(), 241) -> AdSource.MI
            else -> AdSource.UNKNOWN
        }
    }

    fun isLoadEnabled(type: String): Boolean {
        // A null topTask gives false rather than an exception, so loading stays off until a task
        // exists; isShowEnabled below follows the same rule with isKnownKey.
        return CoroutineLauncher.Provider.getInstance().topTask?.isTypeKey(type) ?: false
    }

    fun isShowEnabled(name: String): Boolean {
        return CoroutineLauncher.Provider.getInstance().topTask?.isKnownKey(name) ?: false
    }

    fun applyExtras(param: ADParam?, entity: AdRequest) {
        // A null param leaves entity untouched. Otherwise source and priority are overwritten even
        // if they were already set.
        if (param != null) {
            entity.source = parseParamSource(param)
            entity.priority = param.ecpm;
            // Each setting entry is passed to the param by its key, and a null setting map skips
            // the copy.
            entity.setting?.forEach {
                param.setExtraInfo(it.key, it.value)
            }
        }
    }

    /**
     * 状态同步
     */
    fun onStatusChanged(param: ADParam, status: AdStatus) {
        SharedStrings.instance.debug(
            ByteStringTable.decode(byteArrayOf(), 123),
            "${ByteStringDecoder.decode(byteArrayOf(), 86)}$status"
        )
        // Every status is logged first, but only these three change the param. Others, such as
        // LOAD_FAILED or CLICK, are only logged.
        when (status) {
            AdStatus.LOAD_SUCCESS -> param.setStatusLoadSuccess()
            AdStatus.CLOSE -> param.setStatusClosed()
            AdStatus.SHOW_SUCCESS -> param.setStatusOpened()
            else -> {}
        }
    }

    /**
     * 格式化
     */
    fun describeParam(param: ADParam?): String {
        // A null param gives one fixed decoded text. Otherwise six fields are joined, each
        // preceded by a decoded label, in this order: position name, type, strategy name, platform
        // name, id and ecpm.
        return if (param == null) {
            ByteStringTable.decode(byteArrayOf(), 135)
        } else {
            "${ByteStringDecoder.decode(byteArrayOf(), 7)}${param.getPositionName()}" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 36)}${param.getType()}" +
                    "${ByteStringTable.decode(byteArrayOf(), 200)}${param.getStrategyName()}" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 251)}${param.getPlatformName()}" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 71)}${param.getId()}" +
                    "${ByteStringDecoder.decode(byteArrayOf(), 11)}${param.getEcpm()}"
        }
    }

}
