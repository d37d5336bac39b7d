package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** An analytics platform's set-up, a service that ARouter finds by its route and starts with init(). */
interface SdkAnalyse : IProvider
