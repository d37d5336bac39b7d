/*
 * Feeds a WalkView from a fragment. attachView sets the goal and subscribes the view to step
 * counts and to the floating slot list; show turns one step count into every text on the card.
 * Both observers use the fragment's view lifecycle, so attachView must run while the fragment has
 * a view, and updates stop once that view is destroyed.
 */
package app.module.feature.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.module.feature.walk.home.WalkPresenter
import app.progress.model.StepProvider
import app.proxy.config.AppConfig2
import app.proxy.config.ConfigHolder
import app.vest.viewmodel.VestAViewModel
import app.walk.home.contract.view.WalkView
import com.alibaba.android.arouter.launcher.ARouter
import com.cc.bb.base.b.adapter.SuspenseAdapter
import java.util.Locale

/**
 * Binds the step card to its page: sets up the card's clicks, then shows today's steps from the
 * step provider ("/common/step/provider") for as long as the page's view lives: the count, the
 * share of the daily goal, the distance (2000 steps a kilometre) and the energy (60 kcal a
 * kilometre). Over the card float the vest home's gold slots and game entries (VestAViewModel).
 */
class WalkPresenterImpl(private val fragment: Fragment) : WalkPresenter {

    override fun attachView(view: WalkView) {
        view.bindFragment(fragment.childFragmentManager)
        view.setGoalStep(StepProvider.dailyGoal)
        // If the route resolves to nothing, provider is null and no steps are ever shown.
        val provider = ARouter.getInstance().build("/common/step/provider").navigation() as StepProvider?
        provider?.stepsLiveData?.observe(fragment.viewLifecycleOwner) { steps -> show(view, steps) }
        // The floating gold and the game entries (lottery, idiom quiz, scratch card) over the card.
        val suspense = SuspenseAdapter(fragment.viewLifecycleOwner)
        // When ConfigHolder has no config yet, a default AppConfig2 is passed.
        ViewModelProvider(fragment).get(VestAViewModel::class.java)
            .initSuspenseData(ConfigHolder.getConfig() ?: AppConfig2(), suspense)
            .observe(fragment.viewLifecycleOwner) { slots -> suspense.addSuspenseViews(view.childRootLyt, slots) }
    }

    private fun show(view: WalkView, steps: Int) {
        // This is float division: for example, 3500 steps give 1.75 km, shown as "1.75", and 1.75
        // × 60 = 105 kcal, shown as "105.0"; Locale.US keeps the decimal point.
        val kilometer = steps / 2000f
        view.updateStepProgress(steps)
        view.animateStepNumber(steps)
        view.setStepCount(steps.toString())
        view.setKilometer(String.format(Locale.US, "%.2f", kilometer))
        view.setCalories(String.format(Locale.US, "%.1f", kilometer * 60))
    }
}
