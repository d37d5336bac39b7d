/*
 * Attaches the health fragments by their ARouter paths in fresh FragmentActivities and reads their
 * views after clicks. It checks the BMI page's value and category for two weights. It also checks
 * that a cup recorded through one WaterViewModel is seen by a new one.
 */
package com.cc.bb.apacket13

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.water.viewmodel.WaterViewModel
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The health tabs' jobs: the BMI page computes from height and weight, and drunk cups are kept. */
@RunWith(RobolectricTestRunner::class)
class HealthTabsTest {
    /**
     * The fragment is committed with commitNow and the looper is idled, so its view and any posted
     * work are in place on return.
     */
    private fun show(path: String): Fragment {
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun bmiPageClassifiesHeightAndWeight() {
        val view = show("/new/healthy/page/new/home").requireView()
        view.findViewById<EditText>(R.id.etHeightNum).setText("170")
        view.findViewById<EditText>(R.id.etWeightNum).setText("65")
        view.findViewById<android.view.View>(R.id.btnCalculate).performClick()
        // 65 / 1.70² = 22.49 to two decimals, which is classified 正常. The same height with 90 kg
        // gives 31.14, which is classified 肥胖.
        assertEquals("22.49", view.findViewById<TextView>(R.id.tvWeightDisplayValue).text.toString())
        assertEquals("正常", view.findViewById<TextView>(R.id.tvBodyStateDisplayValue).text.toString())
        view.findViewById<EditText>(R.id.etWeightNum).setText("90")
        view.findViewById<android.view.View>(R.id.btnCalculate).performClick()
        assertEquals("肥胖", view.findViewById<TextView>(R.id.tvBodyStateDisplayValue).text.toString())
    }

    @Test
    fun drunkCupIsKeptForTheNextVisit() {
        // Each model is followed by an idle of the main looper so its loading runs. After
        // resetWater, a brand-new model's waterData holds one entry, which shows the record
        // outlives the first model.
        val first = WaterViewModel()
        ShadowLooper.idleMainLooper()
        first.resetWater()
        ShadowLooper.idleMainLooper()
        val next = WaterViewModel()
        ShadowLooper.idleMainLooper()
        assertEquals(1, next.waterData().value?.size)
    }
}
