/*
 * Shows a full-screen summary of one sleep session. newInstance stores the start and end epoch
 * milliseconds in the fragment arguments, and onActivityCreated reads them back to fill in the
 * start time, the end time and an hours-and-minutes duration. Both buttons only close the dialog.
 * Every view is reached through the binding field that createBinding sets, so createBinding has to
 * run before any other method touches the views.
 */
package app.sleep.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import health.app.feature.main.databinding.NewSleepFragmentResultDialogBinding
import app.base.common.core.dialog.BaseDialogFragment as CardFragment
import ad.dialog.timer.formatDate

class SleepResultFragment: CardFragment() {

    private lateinit var binding: NewSleepFragmentResultDialogBinding

    override val backgroundDrawable: Drawable?
        get() = ColorDrawable(Color.TRANSPARENT)

    companion object {

        fun newInstance(startTimeMillis: Long, endTimeMillis: Long): SleepResultFragment {
            // The two keys must match the ones read in onActivityCreated.
            val args = Bundle()
            args.putLong("result_start_time", startTimeMillis)
            args.putLong("result_end_time", endTimeMillis)

            val fragment = SleepResultFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Integer division drops any leftover seconds. For example, 27,930,000 ms is 27,930 s, 465 min
     * and 7 h. The remainder is 27,930,000 − 25,200,000 = 2,730,000 ms, which gives 45 minutes, so
     * the text shows 7 hours and 45 minutes.
     */
    fun showSleepDuration(startTimeMillis: Long, endTimeMillis: Long) {
        val durationMillis = endTimeMillis - startTimeMillis

        val durationSeconds = durationMillis / 1000
        val durationMinutes = durationSeconds / 60
        val durationHours = durationMinutes / 60

        val durationRemainingMillis = durationMillis - (durationHours * 60 * 60 * 1000)
        val remainingMinutes = durationRemainingMillis / 1000 / 60

        binding.resultSleepDurationTime.text = "${durationHours}时${remainingMinutes}分"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing argument bundle or key yields 0, so with no arguments both times format epoch
        // zero and the duration is zero.
        val startTimeMillis = arguments?.getLong("result_start_time") ?: 0L
        val endTimeMillis = arguments?.getLong("result_end_time") ?: 0L

        binding.resultSleepStartTime.text = formatDate(startTimeMillis, "HH:mm")
        binding.resultSleepEndTime.text = formatDate(endTimeMillis, "HH:mm")

        showSleepDuration(startTimeMillis, endTimeMillis)

        // dismissAllowingStateLoss does not throw if the dialog's state has already been saved.
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.submitButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The binding is not attached to the container here, and the field is stored so later methods
     * can reach the views.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = NewSleepFragmentResultDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override val width: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT

    override val height: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT
}
