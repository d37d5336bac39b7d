package com.running.app.wallet.common.router

import android.content.Context
import com.navigation.module.router.ModuleNavigator

/** Opens the wallet's own pages. */
object WalletNavigator {
    /** The withdraw history. */
    fun openHistory(context: Context) = ModuleNavigator.open(context, "/withdraw/history/main")
}
