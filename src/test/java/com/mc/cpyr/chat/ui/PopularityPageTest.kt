/*
 * Opens the popularity route through openInContainer. The count text must match a number from 220
 * to 239 followed by 人, and the close button must finish the container activity.
 */
package com.mc.cpyr.chat.ui

import android.view.View
import android.widget.TextView
import net.deandroidwk.daectstech.R
import app.container.openInContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The popularity page, opened by its own route in the full-screen container. */
@RunWith(RobolectricTestRunner::class)
class PopularityPageTest {
    @Test
    fun showsTodaysPopularityAndClosesThePage() {
        val activity = openInContainer("/chat/fragment/popularity")
        val popularity = activity.findViewById<TextView>(R.id.popularityText).text.toString()
        assertTrue(popularity, Regex("2[23]\\d人").matches(popularity))
        activity.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
