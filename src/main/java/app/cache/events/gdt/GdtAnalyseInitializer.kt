/*
 * ARouter resolves this class by the path in @Route. Its init attaches a new TjEventReporter to
 * ReportDispatcher and does not use the given context.
 */
package app.cache.events.gdt

import android.content.Context
import app.cache.events.TjEventReporter
import app.launch.ReportDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseInitializer : SdkAnalyse {
    override fun init(context: Context) {
        ReportDispatcher.instance.addListener(TjEventReporter())
    }
}
