/*
 * Copies three values from the fragment's arguments Bundle into NewsTwoPageFragment's title,
 * webUrl and extJs fields when ARouter calls inject. It also looks up a SerializationService
 * through ARouter.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class `NewsTwoPageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other object. Each !! throws
        // NullPointerException if the fragment has no arguments Bundle.
        val substitute: NewsTwoPageFragment = `object` as NewsTwoPageFragment
        substitute.title = substitute.getArguments()!!.getString(StringDecoder2.decode(byteArrayOf(), 159))
        substitute.webUrl = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), 58))
        substitute.extJs = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), 244))
    }
}
