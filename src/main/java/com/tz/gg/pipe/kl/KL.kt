/*
 * ARouter provider contract exposing a Listener2 settings object and an availability check.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.video.router.Listener2

interface KL : IProvider {
    fun getSettings(): Listener2

    fun isAvailable(): Boolean
}
