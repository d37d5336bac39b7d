package app.running.core.base.res

import net.deandroidwk.daectstech.R

/** Layouts of the running widgets. */
object ListItemType {
    /** The TextToolbar's content: back button, title, subtitle (menu). */
    @JvmField
    val textToolbar: Int = R.layout.text_toolbar

    /** The UserWalletView's content: coin icon and balance. */
    @JvmField
    val userWalletView: Int = R.layout.user_wallet_view
}
