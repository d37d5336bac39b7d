/*
 * Ad status callback passed to AdManager.showAd; it takes no action on any status.
 */
package com.mc.cpyr.walk_run.module_signin.view

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusReporter: (AdStatus) -> Unit {

    override fun invoke(adStatus: AdStatus) {
        // 不处理广告状态
    }
}
