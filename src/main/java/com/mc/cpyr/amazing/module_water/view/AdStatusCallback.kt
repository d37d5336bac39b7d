package com.mc.cpyr.amazing.module_water.view

import com.vellafen.api.biz.ad.entity.ad.AdStatus

// Ad status updates are not handled on this page.
internal val AdStatusCallback: (AdStatus) -> Unit = { }
