/*
 * Re-exports the TextToolbar and UserWalletView styleable arrays with their attribute indexes,
 * each valid only in a TypedArray obtained with its own array.
 */
package app.running.core.base.res

import net.deandroidwk.daectstech.R

/** Styleable attributes of the running widgets. */
object Styleable {
    @JvmField
    val TextToolbar: IntArray = R.styleable.TextToolbar

    /**
     * This index and the three after it belong to TextToolbar.
     */
    @JvmField
    val background: Int = R.styleable.TextToolbar_background

    @JvmField
    val title: Int = R.styleable.TextToolbar_title

    @JvmField
    val subtitle: Int = R.styleable.TextToolbar_subtitle

    @JvmField
    val mode: Int = R.styleable.TextToolbar_mode

    @JvmField
    val UserWalletView: IntArray = R.styleable.UserWalletView

    /** The wallet view's background colour ("#RRGGBB"). */
    @JvmField
    val label: Int = R.styleable.UserWalletView_label
}
