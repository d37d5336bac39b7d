/*
 * Click listener that runs its action at most once per interval and drops taps that come in
 * between.
 */
package view.click

import android.view.View
import java.util.concurrent.TimeUnit

class ThrottledClickListener(val interval: Long, val timeUnit: TimeUnit, var action: (View) -> Unit) :
    View.OnClickListener {

    var lastClickTime = 0L
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Only accepted taps update lastClickTime, so dropped taps don't extend the wait; the
        // first tap always runs because the time starts at 0.
        if (currentTimeMillis - lastClickTime > timeUnit.toMillis(interval)) {
            lastClickTime = currentTimeMillis
            action(v)
        }
    }


}
