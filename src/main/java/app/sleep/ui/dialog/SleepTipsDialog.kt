/*
 * Shows a full-screen countdown that closes itself. A per-second RxTimer tied to this fragment
 * drives it. Each tick is delivered on the main thread and picks one of three view states by its
 * index. After the wake-up hint, a later tick sends result -1 and dismisses the dialog.
 */
package app.sleep.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import health.app.feature.main.databinding.NewSleepFragmentTipsDialogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.base.common.core.dialog.BaseDialogFragment as CardFragment
import app.collision.RxTimer

class SleepTipsDialog: CardFragment() {

    private lateinit var binding: NewSleepFragmentTipsDialogBinding

    override val backgroundDrawable: Drawable?
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The timer is built on the io scheduler, and results are observed on the main thread
        // because the binding's views may only be changed there.
        RxTimer(this).tickUntilDestroyed(TimeUnit.SECONDS, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {

                // Ticks 0..2 show the remaining count, tick 3 shows the wake-up hint, later ticks close the dialog
                when(it) {
                    in 0..2 -> {
                        // Tick 0 gives 5 − 0 − 2 = 3, tick 1 gives 2 and tick 2 gives 1, so the
                        // label counts 3, 2, 1.
                        binding.tipsCountDown.text = (5 - it - 2).toString()
                    }
                    3L ->  {
                        // The font size is set in dip units before the hint text replaces the
                        // digits.
                        binding.tipsCountDown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                        binding.tipsCountDown.text = "准备起床吧"
                    }
                    else -> {
                        // The result is dispatched before the dismiss call.
                        dispatchResult(-1)
                        dismissAllowingStateLoss()
                    }
                }

            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = NewSleepFragmentTipsDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override val width: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT

    override val height: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT
}
