package com.navigation.module.router

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the money pages that the wallet's two entries lead to. */
object ModuleNavigator {
    /** The coin withdrawal page. */
    fun openLeftEntry(context: Context) = open(context, "/withdraw/coin/main")

    /** The cash-out page. */
    fun openRightEntry(context: Context) = open(context, "/rpg/fragment/wallet")

    /** Opens [path]: an activity starts; a fragment is shown over the activity's content. */
    fun open(context: Context, path: String) {
        val target = ARouter.getInstance().build(path).navigation(context)
        if (target is Fragment && context is FragmentActivity) {
            context.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, target, path)
                .addToBackStack(path)
                .commitAllowingStateLoss()
        }
    }
}
