package app.base.ui

import android.os.Bundle
import app.host.activity.AdHostActivity as ActivityHost
import com.qq.e.base.IBase

/**
 * Activity base that wires binding, view setup, listeners, and data loading into one lifecycle.
 */
abstract class BaseActivity : ActivityHost(), IBase {
    /**
     * Creates the bindings; runs first in [onCreate].
     */
    abstract fun initBinding()

    /**
     * Applies view-specific setup after bindings are created.
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Sets up the screen's listeners.
     */
    abstract fun initListener()

    /**
     * Loads the screen's data; runs last in [onCreate].
     */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this

        initBinding()
        activity.initView(savedInstanceState)
        activity.initListener()
        activity.initData()
    }
}
