/*
 * Picks a reward range, reads the base amount from the shared gauge controller, sets gold or
 * gift-bag mode, and shows the matching dialog, reporting the grant to an optional listener.
 * showReward always uses gold mode, while showRewardFor lets the caller choose and sends onAward
 * first. The award type and dialog launcher persist between calls, so the type set last decides
 * which dialog showDialog opens.
 */
package phrase.data

import androidx.fragment.app.FragmentActivity
import app.ad.reward.dialog.CountdownDialogFragment
import app.ad.reward.dialog.GateLauncher
import app.ad.reward.dialog.GoldRewardDialog2
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.game.reward.GaugeController
import app.launch.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import game.award.gauge.AwardListener
import game.award.gauge.GaugeBase
import java.lang.ref.WeakReference

class RewardController : GaugeBase() {

    interface RewardListener : AwardListener {
        /**
         * Called from the dialog callback with the amount given to showDialog; for gift bags shown
         * through showRewardFor that amount is 0.
         */
        fun onRewardGranted(amount: Float)

    }

    var listener: RewardListener? = null
    private var awardType = GameAwardType.GOLD
    /**
     * Created lazily by showDialog on first use and reused afterwards, so it stays bound to that
     * first call's activity.
     */
    private var dialog: GateLauncher? = null


    fun showReward(activity: FragmentActivity) {
        val cases = createRewardTable()
        loadAwards(cases)
        val amount = getBaseAmount()
        setAwardType(true)
        showDialog(amount, activity)
    }


    fun setAwardType(isGold: Boolean) {
        awardType = if (isGold) {
            GameAwardType.GOLD
        } else {
            GameAwardType.GIFTBAG
        }
    }

    fun showRewardFor(activity: FragmentActivity, isGold: Boolean, position: Int) {
        loadAwards(createRewardTable())
        val amount = if (isGold) {
            computeAmount(position)
        } else {
            0f
        }
        setAwardType(isGold)
        // Listeners get onAward before any dialog opens; the amount is computeAmount(position) for
        // gold and 0 for gift bags.
        listener?.onAward(amount, position, currentAwardType())
        showDialog(amount, activity)
    }

    override fun getBaseAmount(): Float {
        return GaugeController.instance.step()
    }

    override fun currentAwardType(): GameAwardType {
        return awardType
    }

    fun showDialog(amount: Float, activity: FragmentActivity) {
        val ref = WeakReference(activity)
        val activity = ref.get() ?: return
        if (dialog == null) {
            dialog = GateLauncher(activity)
        }

        // Award types other than GOLD and GIFTBAG show nothing and never call onRewardGranted.
        when (currentAwardType()) {
            GameAwardType.GOLD -> {
                dialog?.launch(
                    GoldRewardDialog2.newInstance(amount),
                    activity.supportFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 114)
                ) {
                    listener?.onRewardGranted(amount)
                }
            }

            GameAwardType.GIFTBAG -> {
                dialog?.launch(
                    CountdownDialogFragment.newInstance(),
                    activity.supportFragmentManager,
                    StringDecoder2.decode(byteArrayOf(), 209)
                ) {
                    listener?.onRewardGranted(amount)
                }
            }

            else -> {}
        }
    }


    fun computeAmount(position: Int): Float {
        // Non-positive positions give 0; for example, position 0 gives 0f, while position 3 gives
        // the current gauge step.
        if (position <= 0) {
            return 0f
        } else {
            return getBaseAmount()
        }
    }

    // Picks one coin range from the weighted table.
    fun createRewardTable(): WeightedPicker.WeightedItem<IntRange> {
        // A new picker is built on each call with weights 80, 20 and 25, totalling 125; the first
        // two ranges overlap at 30..50.
        val picker = WeightedPicker<IntRange>()
        picker.add(WeightedPicker.WeightedItem(IntRange(20, 50)), 80)
        picker.add(WeightedPicker.WeightedItem(IntRange(30, 70)), 20)
        picker.add(WeightedPicker.WeightedItem(IntRange(150, 200)), 25)
        return picker.selectItem()
    }

    class Builder {
        /**
         * Each Builder creates its controller at once and exposes it directly, and withListener
         * replaces any listener set before.
         */
        val instance = RewardController()

        fun withListener(listener: RewardListener): Builder {
            instance.listener = listener
            return this
        }
    }
}
