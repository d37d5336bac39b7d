/*
 * Creates content-SDK widgets through one lazily built DPHolder; each buildDrawWidget call asks
 * the SDK factory for a new widget.
 */
package app.video.main.dp

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/** The app's access to the content SDK's widgets. */
class DPHolder private constructor() {

    /** A draw-video (full-screen feed) widget with [params]. */
    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget = DPSdk.factory().createDraw(params)

    companion object {
        // Built on first access. Kotlin's lazy is synchronized by default, so every thread gets
        // the same object.
        val instance: DPHolder by lazy { DPHolder() }
    }
}
