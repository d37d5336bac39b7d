/*
 * Switches visibility between its own children (the content) and two views it creates lazily and
 * appends on first show, so they sit above the content. show is the one place that sets state and
 * visibility; showLoading then calls the refresh listener with the given tag.
 */
package com.vellafen.baselib.view.state

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A page with three states around its content: loading, content and error. [showLoading] runs the
 * refresh listener (the page loads its data there); the error view shows a message and a tap on it
 * loads again.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onRefresh: ((layout: StateLayout, tag: Any?) -> Unit)? = null

    private val loadingView: View by lazy {
        ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    }

    /**
     * Created on first use, so showError or getErrorMessage may create it before errorView adds it
     * to the layout.
     */
    private val errorText: TextView by lazy { TextView(context).apply { gravity = Gravity.CENTER } }

    private val errorView: View by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(errorText)
            // Tapping the error view reloads with a null tag.
            setOnClickListener { showLoading() }
        }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    /** The state now shown: [STATE_LOADING], [STATE_CONTENT] or [STATE_ERROR]. */
    var state: Int = STATE_CONTENT
        private set

    fun setOnRefreshListener(listener: (layout: StateLayout, tag: Any?) -> Unit) {
        onRefresh = listener
    }

    /**
     * The state switches before the listener runs, so a listener that calls showContent or
     * showError at once wins.
     */
    fun showLoading(tag: Any? = null) {
        show(STATE_LOADING)
        onRefresh?.invoke(this, tag)
    }

    fun showContent() {
        show(STATE_CONTENT)
    }

    fun showError(message: CharSequence?) {
        errorText.text = message
        show(STATE_ERROR)
    }

    /** The message of the error state. */
    fun getErrorMessage(): CharSequence = errorText.text

    private fun show(newState: Int) {
        state = newState
        // Reading both lazy views first adds them as children, so the loop below already finds and
        // sets them.
        val loading = loadingView
        val error = errorView
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Content children turn INVISIBLE and keep their layout space, while loading and error
            // turn GONE; for example, STATE_ERROR shows only the error view.
            child.visibility = when (child) {
                loading -> if (newState == STATE_LOADING) View.VISIBLE else View.GONE
                error -> if (newState == STATE_ERROR) View.VISIBLE else View.GONE
                else -> if (newState == STATE_CONTENT) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_CONTENT = 2
        const val STATE_ERROR = 3
    }
}
