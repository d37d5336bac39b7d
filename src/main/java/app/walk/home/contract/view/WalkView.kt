/*
 * Declares what the step card's presenter may push to it: step count, distance, calories and the
 * goal as text or numbers, lists for health and history, and the user's gold. It also exposes the
 * card's root layout and takes the fragment manager its dialogs need.
 */
package app.walk.home.contract.view

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager

/** The vest home's step card as its presenter drives it (StepCardView). */
interface WalkView {
    /** Today's steps; the card shows them as a share of the daily goal. */
    fun updateStepProgress(value: Int)

    fun setStepCount(step: String)

    fun setKilometer(kilometer: String)

    fun setCalories(calories: String)

    fun getTitleType(): Int

    fun setGoalStep(step: Int)

    /**
     * The lists are untyped, so the implementation decides what each item must be.
     */
    fun setHealthData(data: List<Any>)

    fun setHistoryData(data: List<Any>)

    fun setUserGold(gold: Int)

    /** The card's content root. */
    val childRootLyt: RelativeLayout

    /** Plays the coins' flight to the wallet. */
    fun refreshCard()

    /** Sets up the card's clicks; its dialogs use this fragment manager. */
    fun bindFragment(fragmentManager: FragmentManager)

    /** Counts the step number up (or down) to this value. */
    fun animateStepNumber(stepCount: Int)
}
