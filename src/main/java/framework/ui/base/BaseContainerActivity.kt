/*
 * Splits the container page's view setup into two hooks that run in a fixed order.
 */
package framework.ui.base

import android.os.Bundle
import app.base.ui.ContainerActivity

/** A container page that sets its own content view, then its views, before the routed fragment shows. */
abstract class BaseContainerActivity : ContainerActivity() {
    open fun setupContentView(savedInstanceState: Bundle?) {}

    open fun initViews() {}

    /**
     * setupContentView runs first so views exist when initViews looks them up; both hooks do
     * nothing by default.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupContentView(savedInstanceState)
        initViews()
    }
}
