/*
 * A FragmentActivity whose window background is made fully transparent on creation. It also stores
 * one FragmentState that callers set and read back; the activity keeps that state but does not act
 * on it.
 */
package app.ui.transparent2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.base.callback.fragment.FragmentState

/** A page without a background of its own: what lies beneath it stays visible. */
open class TransparentActivity : FragmentActivity() {
    /**
     * Null until setFragmentState is called; afterwards it holds whatever was last set, null
     * included.
     */
    private var hosted: FragmentState? = null

    /** The flow page this window hosts, with its window layout. */
    fun getFragmentState(): FragmentState? = hosted

    fun setFragmentState(state: FragmentState?) {
        hosted = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the window exists; the transparent colour replaces the
        // theme's window background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
