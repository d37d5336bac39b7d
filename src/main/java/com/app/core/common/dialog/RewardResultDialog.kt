/*
 * Base for the lottery's reward dialogs. Subclasses supply the title, the confirm label and the
 * shown amount, while this class inflates the layout, credits the game gauge once and reports
 * which button closed it. The result starts as canceled and only the confirm button turns it to
 * OK, so a back press, an outside tap or the close button all report RESULT_CANCELED.
 */
package com.app.core.common.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.game.reward.GaugeController
import net.deandroidwk.daectstech.R

/**
 * A dialog that shows a reward and pays it: a title, the amount and two buttons. Confirm closes it with
 * Activity.RESULT_OK, close with Activity.RESULT_CANCELED; the result goes to [onResult].
 */
abstract class RewardResultDialog : DialogFragment() {
    /**
     * Set by DialogHelper; it is not saved with the fragment, so after recreation it is null and
     * no result is delivered.
     */
    var onResult: ((Int) -> Unit)? = null
    private var result = Activity.RESULT_CANCELED

    /** The dialog's title. */
    abstract fun titleRes(): Int

    /** The label of the confirm button. */
    open fun confirmRes(): Int = R.string.lottery_dialog_confirm

    /** The amount shown, as the game's balance formats it. */
    open fun amountText(): String =
        GaugeController.instance.formatValue(arguments?.getFloat(KEY_AMOUNT) ?: 0f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.lottery_reward_dialog, container, false)
        view.findViewById<TextView>(R.id.lottery_dialog_title).setText(titleRes())
        view.findViewById<TextView>(R.id.lottery_dialog_amount).text = amountText()
        // The win goes into the game's gauge as it is shown (as GoldRewardDialog2 pays); a coin-bank
        // reward (its type given) was booked by the server.
        if (arguments?.containsKey("type") != true && arguments?.getBoolean("paid") != true) {
            GaugeController.instance.addValue(arguments?.getFloat(KEY_AMOUNT) ?: 0f)
            // The flag goes into the arguments bundle, which the fragment saves, so rebuilding the
            // view after a rotation does not credit the amount again.
            arguments?.putBoolean("paid", true)
        }
        view.findViewById<TextView>(R.id.lottery_dialog_confirm).apply {
            setText(confirmRes())
            setOnClickListener {
                result = Activity.RESULT_OK
                // dismissAllowingStateLoss lets the tap close the dialog even after the activity
                // has saved its state.
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.lottery_dialog_close).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared after one call so a second dismiss cannot report twice.
        onResult?.invoke(result)
        onResult = null
    }

    companion object {
        const val KEY_AMOUNT = "amount"
        const val KEY_ID = "id"

        /**
         * Replaces the dialog's arguments with a bundle that holds only the amount, so it must run
         * before anything else is put in them.
         */
        fun <T : RewardResultDialog> withAmount(dialog: T, amount: Float): T =
            dialog.apply { arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) } }
    }
}
