/*
 * Resolves the Activity behind a Context: the context itself or, for a ContextWrapper, only its
 * immediate baseContext, so a deeper chain of wrappers gives null. getFragmentActivity narrows
 * that result further.
 */
package app.ui.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentActivity as AccountService

/**
 * 从 Context 中解析宿主 Activity 的工具。
 */
object PopupScenesPreFragment {

    // 依次尝试 context 本身及其 baseContext
    fun getActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            val ctx = context.baseContext
            if (ctx is Activity) {
                return ctx
            }
        }
        return null
    }

    fun getFragmentActivity(context: Context): AccountService? {
        val activity = getActivity(context)
        // AccountService is an import alias of FragmentActivity, so this cast follows directly
        // from the is-check.
        return if (activity is FragmentActivity) activity as AccountService else null
    }
}
