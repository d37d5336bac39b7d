/*
 * Robolectric tests that open the body-data page through ARouter, fill gender, height, birth year
 * and weight, press confirm, then read the store back and open a second page to see the fields
 * refilled. show builds a new host activity each time, so the second page can only get its values
 * from what BodyDataStore kept, not from the first page's views. stored blocks on the store's
 * result, so the assertions see a save that has finished.
 */
package com.cc.bb.apacket13.body

import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.body.store.BodyDataStore
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import oOooooo.oOooooo.oOooooo0.oOooooo0.oOooooo.oOooooo0.BodyData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The body-data page (/new/body/page/new/home) stores what is entered and shows it again. */
@RunWith(RobolectricTestRunner::class)
class BodyPageTest {
    private fun show(): Fragment {
        val fragment = ARouter.getInstance().build("/new/body/page/new/home").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper runs posted work, such as filling the fields from the store,
        // before the caller reads the views.
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun Fragment.field(id: Int) = requireView().findViewById<EditText>(id)

    /**
     * gender is a radio button id, not a stored code; the expected BodyData maps the female button
     * to 2 and the male button to 1.
     */
    private fun Fragment.save(gender: Int, height: String, birth: String, weight: String) {
        requireView().findViewById<RadioGroup>(R.id.bodyGenderGroup).check(gender)
        field(R.id.bodyHeightEt).setText(height)
        field(R.id.bodyBirthEt).setText(birth)
        field(R.id.bodyWeightEt).setText(weight)
        requireView().findViewById<android.view.View>(R.id.confirmButton).performClick()
        // Idling after the click lets the save and its toast finish before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun stored(): BodyData = BodyDataStore().getBodyData().blockingGet()

    @Test
    fun enteredBodyDataIsStoredAndShownAgain() {
        show().save(R.id.femaleRadioButton, "163", "1988", "52")
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The expected BodyData lists gender, birth year, height and weight in that order, so the
        // height typed as "163" is the third value.
        assertEquals(BodyData(2, 1988, 163, 52), stored())

        val again = show()
        assertEquals("163", again.field(R.id.bodyHeightEt).text.toString())
        assertEquals("1988", again.field(R.id.bodyBirthEt).text.toString())
        assertEquals("52", again.field(R.id.bodyWeightEt).text.toString())
        assertEquals(R.id.femaleRadioButton, again.requireView().findViewById<RadioGroup>(R.id.bodyGenderGroup).checkedRadioButtonId)
    }

    @Test
    fun emptyOrImpossibleEntriesAreNotKept() {
        // An empty height and an eleven-digit weight are both kept as null, while the birth year
        // 1975 is kept.
        show().save(R.id.maleRadioButton, "", "1975", "99999999999")
        assertEquals(BodyData(1, 1975, null, null), stored())

        val again = show()
        // A null value comes back as an empty field, not as "0" or "null".
        assertEquals("", again.field(R.id.bodyHeightEt).text.toString())
        assertEquals("", again.field(R.id.bodyWeightEt).text.toString())
        assertEquals("1975", again.field(R.id.bodyBirthEt).text.toString())
    }
}
