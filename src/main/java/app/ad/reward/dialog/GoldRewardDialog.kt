/*
 * Subclasses the shared reward result dialog with its own title and turns its result callback into
 * an Observable. The factories build it from an amount alone, or from gold plus a timestamp and a
 * type that are also put into its arguments.
 */
package app.ad.reward.dialog

import androidx.fragment.app.FragmentManager
import com.app.core.common.dialog.RewardResultDialog
import io.reactivex.rxjava3.core.Observable
import net.deandroidwk.daectstech.R

/** Shows the coins a game gave. */
class GoldRewardDialog : RewardResultDialog() {
    override fun titleRes(): Int = R.string.lottery_gold_reward

    /** Shows the dialog; emits its result (Activity.RESULT_OK or RESULT_CANCELED) once it is dismissed. */
    fun showObservable(manager: FragmentManager, tag: String): Observable<Int> = Observable.create { emitter ->
        onResult = { result ->
            emitter.onNext(result)
            emitter.onComplete()
        }
        // show runs inside the create block, so the dialog appears only once the Observable is
        // subscribed.
        show(manager, tag)
    }

    companion object {
        fun newInstance(amount: Float): GoldRewardDialog = withAmount(GoldRewardDialog(), amount)

        /** A dialog for [gold] coins of reward [type], booked at [timestamp]. */
        fun newInstance(gold: Int, timestamp: String, type: String): GoldRewardDialog =
            newInstance(gold.toFloat()).apply {
                requireArguments().putString(KEY_ID, timestamp)
                requireArguments().putString("type", type)
            }
    }
}
