package app.web.launcher

import android.content.Context
import app.rpg.common.navigate

/** Opens the user's wallet page (the wallet view's click). */
object WebDialogLauncher {
    fun showWebDialog(context: Context) {
        navigate(context, "/rpg/fragment/wallet")
    }
}
