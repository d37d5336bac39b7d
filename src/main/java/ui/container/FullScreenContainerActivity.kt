/*
 * An activity reached through the ARouter path /open/activity/container_full that keeps all
 * ContainerActivity behaviour and only replaces window setup with WindowHelper.setImmersive.
 */
package ui.container

import android.os.Bundle
import app.crash.report.WindowHelper
import com.alibaba.android.arouter.facade.annotation.Route
import gfd.swf.ro.ContainerActivity

@Route(path = "/open/activity/container_full")
class FullScreenContainerActivity : ContainerActivity() {
    override fun setupWindow(savedInstanceState: Bundle?) {
        WindowHelper.setImmersive(window)
    }
}
