/*
 * Hosts a container for other content beneath a toolbar title bar. initView inflates the binding
 * that getContainerId and both setTitle overrides read, so those must not run before it.
 */
package app.container3

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.ui.ContainerActivity
import app.settings.AppSettingsStore
import app.crash.report.WindowHelper
import app.lifecycle.ErrorState
import app.lifecycle.databinding.ActivityTitleContainerBinding

@Route(path = "/open/activity/container_title")
class TitleContainerActivity : ContainerActivity() {

    private lateinit var binding: ActivityTitleContainerBinding
    /**
     * binding is lateinit, so calling this before initView throws
     * UninitializedPropertyAccessException.
     */
    override fun getContainerId(): Int = binding.container.id

    // Called by the base activity to set up the content view
    override fun initView(savedInstanceState: Bundle?) {
        binding =
            AppSettingsStore.setContentView<ActivityTitleContainerBinding>(this, ErrorState.layoutTitleContainer)

        WindowHelper.setupWindow(window)

        // The toolbar's navigation icon behaves like the system back button.
        binding.titleBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)

        // Mirrors the activity title onto the toolbar, so either setTitle overload updates the
        // visible title bar.
        binding.titleBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)

        binding.titleBar.toolbar.setTitle(titleId)
    }

}
