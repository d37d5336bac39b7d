package app.module.feature.main

import androidx.fragment.app.Fragment
import app.module.feature.walk.home.WalkPresenter
import app.progress.model.StepProvider
import app.walk.home.contract.view.WalkView
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Locale

/**
 * Binds the step card to its page: sets up the card's clicks, then shows today's steps from the
 * step provider ("/common/step/provider") for as long as the page's view lives: the count, the
 * share of the daily goal, the distance (2000 steps a kilometre) and the energy (60 kcal a
 * kilometre).
 */
class WalkPresenterImpl(private val fragment: Fragment) : WalkPresenter {

    override fun attachView(view: WalkView) {
        view.bindFragment(fragment.childFragmentManager)
        view.setGoalStep(StepProvider.dailyGoal)
        val provider = ARouter.getInstance().build("/common/step/provider").navigation() as StepProvider?
        provider?.stepsLiveData?.observe(fragment.viewLifecycleOwner) { steps -> show(view, steps) }
    }

    private fun show(view: WalkView, steps: Int) {
        val kilometer = steps / 2000f
        view.updateStepProgress(steps)
        view.animateStepNumber(steps)
        view.setStepCount(steps.toString())
        view.setKilometer(String.format(Locale.US, "%.2f", kilometer))
        view.setCalories(String.format(Locale.US, "%.1f", kilometer * 60))
    }
}
