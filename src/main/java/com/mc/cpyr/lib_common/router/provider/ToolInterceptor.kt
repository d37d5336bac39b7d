/*
 * Marks tool chain interceptors as router-discoverable providers.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.network.tool.api.intercept.core.ToolChain

interface ToolInterceptor : ToolChain.Interceptor, IProvider
