/*
 * showInContent commits the fragment over android.R.id.content and returns a replaying subject.
 * onViewCreated loads the placement's ad into the page, and the ad's status events drive the skip
 * button and the timed close. Every exit, destruction included, goes through finish, which emits
 * only once.
 */
package app.ad.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ads.core.common.nativead.modal.ModalController
import app.ads.loader.core.AdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import net.deandroidwk.daectstech.R

/**
 * The splash ad: a full-screen page over the activity's content that shows the splash placement's
 * ad, removes itself when the ad is closed (by its skip button, or when its [SHOW_MILLIS] are up)
 * or fails, and then tells its final status (the [AdStatus] ordinal) once.
 */
class AdSplashFragment : Fragment() {
    /**
     * A ReplaySubject, so a subscriber that arrives after finish still gets the status and the
     * completion.
     */
    private val result = ReplaySubject.create<Int>()
    private var done = false
    private var controller: ModalController? = null
    /**
     * When controller is still null, the elvis branch finishes directly with CLOSE.
     */
    private val closeAd = Runnable { controller?.close() ?: finish(AdStatus.CLOSE) }

    /** Adds the page over the content of [fragmentManager]'s activity; emits once when the ad is done. */
    fun showInContent(fragmentManager: FragmentManager): Observable<Int> {
        fragmentManager.beginTransaction().add(android.R.id.content, this, TAG).commitAllowingStateLoss()
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(0xFFFFFFFF.toInt())
            // A clickable page consumes touches, so they do not reach the content underneath.
            isClickable = true
        }

    private fun addSkipButton(page: ViewGroup) {
        val skip = TextView(page.context).apply {
            id = R.id.splash_skip
            setText(R.string.splash_skip)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
            // 8 dp in pixels. At density 3 this gives 24 px vertical and 48 px horizontal padding.
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(2 * pad, pad, 2 * pad, pad)
            setOnClickListener { closeAd.run() }
        }
        page.addView(skip, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = AdManager.getInstance().loadAdIntoView(PLACEMENT, view as ViewGroup, viewLifecycleOwner) { event ->
            when (event.status) {
                AdStatus.SHOW_SUCCESS -> {
                    addSkipButton(view)
                    // The timed close is queued on the view, and onDestroyView removes it so it
                    // cannot fire after the view is gone.
                    view.postDelayed(closeAd, SHOW_MILLIS)
                }
                // Both end the page. Statuses other than these three are ignored.
                AdStatus.CLOSE, AdStatus.ERROR -> finish(event.status)
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        view?.removeCallbacks(closeAd)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes sure a result goes out when the fragment ends before any CLOSE or ERROR event.
        // After an earlier finish, this call does nothing.
        finish(AdStatus.CLOSE)
    }

    private fun finish(status: AdStatus) {
        // The first caller wins. Later calls from closeAd, ad events or onDestroy return here.
        if (done) return
        done = true
        // Removal is skipped when the fragment is no longer added or its manager is destroyed, as
        // when finish runs from onDestroy.
        if (isAdded && !parentFragmentManager.isDestroyed) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        result.onNext(status.ordinal)
        result.onComplete()
    }

    companion object {
        const val TAG = "AdSplashFragment"

        /** The ad placement registered for the splash ad at start. */
        const val PLACEMENT = "splash"

        /** How long the splash ad stays before it closes by itself. */
        const val SHOW_MILLIS = 5_000L

        /**
         * Returns a new fragment on every call.
         */
        fun getInstance(): AdSplashFragment = AdSplashFragment()
    }
}
