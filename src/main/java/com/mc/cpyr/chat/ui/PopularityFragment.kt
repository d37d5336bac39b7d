/*
 * Runs a popularity screen that first shows a random placeholder count, then asks the view model
 * to refresh and replaces the count and tip with real score data once configState reports isGet.
 * Tapping the animation or the action text logs an event and requests a reward ad. When that ad
 * reports CLOSE, the animation plays, and its end calls forceRefresh on the view model.
 * Separately, initViews watches ScoreStore.floatState and rewrites the tip text with a progress
 * message.
 */
package com.mc.cpyr.chat.ui

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import app.data.model.ResultCallback2
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.rpg.common.AwardAdManager
import app.ui.base.CachedFragment
import app.analytics.EventLogger
import app.feed.settings.ChatConstants
import app.feed.settings.ColorRes
import core.chat.feature.popularity.StringRes
import app.chat.list.viewmodel.ConfigRepository
import app.chat.list.viewmodel.ScoreRecord
import app.chat.list.viewmodel.ScoreStore
import core.chat.feature.popularity.databinding.FragmentPopularityBinding
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import extensions.view.util.ViewUtils

@Route(path = "/chat/fragment/popularity")
class PopularityFragment : CachedFragment<FragmentPopularityBinding, ConfigRepository>() {
    var popularity = 0.0f

    /**
     * Shows the action text and plays the animation; the listener added here drives the refresh
     * once playback finishes.
     */
    fun runAnimation(){
        binding.actionText.apply {
            // 0 is View.VISIBLE
            ViewUtils.setVisibility(this, 0)
            text = StringDecoder.decode(byteArrayOf(), 45)
        }
        binding.animationView.apply {
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The refresh happens only on a normal end; onAnimationCancel does nothing, so a
                // cancelled animation triggers no refresh.
                override fun onAnimationEnd(animation: Animator) {
                    viewModel.forceRefresh()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
    }

    /**
     * Binds the loaded score and disables both tappable views, so a disabled view no longer
     * delivers clicks to the showAd listeners set in initData.
     */
    fun bindPopularity(record: ScoreRecord){
        binding.actionText.apply {
            text = StringDecoder2.decode(byteArrayOf(), 156)
            ViewUtils.setTextColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), 211)))
            ViewUtils.setBackgroundColorRes(this, ColorRes.popularity_button_bg)
            isEnabled = false
        }
        binding.animationView.apply {
            isEnabled = false
        }
        // The count comes from the last-30-minutes score, and only the final character is enlarged
        // to 40 px; for a 6-character string the span covers index 5 to 6.
        val sp = SpannableString(getString(StringRes.popularity_count, record.calculateScoresLast30Minutes()))
        sp.setSpan(AbsoluteSizeSpan(40), sp.length-1, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.popularityText.text = sp

        // The tip is parsed as HTML so markup in the popularity_tip resource is rendered, using
        // the total score rather than the 30-minute one.
        binding.tipText.apply {
            text = Html.fromHtml(
                getString(
                    StringRes.popularity_tip,
                    record.totalScore(),
                    StringDecoder2.decode(byteArrayOf(), 65)
                )
            )
        }
    }
    override fun initViews() {

        // Both this observer and bindPopularity write tipText, so whichever runs last decides what
        // the tip shows.
        ScoreStore.floatState.observe(this, Observer {
            binding.tipText.apply {
                text = Html.fromHtml(
                    getString(
                        StringRes.popularity_progress_tip,
                        it,
                        StringDecoder2.decode(byteArrayOf(), 181)
                    )
                )
            }
        })

    }

    override fun getLayoutId(): Int {
        return ChatConstants.fragment_popularity
    }

    override fun createViewModel(): ConfigRepository {
        // ViewModelProvider(this) scopes the ConfigRepository to this fragment, so it is kept
        // across configuration changes of the fragment.
        return ViewModelProvider(this).get(ConfigRepository::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initData() {

        EventLogger.logEvent27();


        viewModel.refresh()
        viewModel.configState.observe(this, Observer {
            // Records without isGet are ignored, leaving the random placeholder count on screen.
            if (it.isGet) {
                bindPopularity(it)
            }
        })
        // nextInt(20, 40) excludes 40, so the placeholder count is always between 220 and 239.
        val random = Random.Default.nextInt(20, 40) + 200
        val sp = SpannableString(getString(StringRes.popularity_count, random))
        sp.setSpan(AbsoluteSizeSpan(40), sp.length-1, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.popularityText.text = sp

        Log.e(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 196) + popularity)
        binding.animationView.apply {
            // The animation view and the action text share the same click path: log the event,
            // then request the ad.
            setOnClickListener {
                EventLogger.logEvent01()
                showAd()
            }
        }
        binding.actionText.apply {
            setOnClickListener {
                EventLogger.logEvent01()
                showAd()
            }
        }
        binding.closeButton.setOnClickListener {
            // The close button finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    /**
     * Requests a reward ad through the child fragment manager; only the CLOSE status starts the
     * animation, and every other status is ignored.
     */
    private fun showAd() {
        AwardAdManager.requestAd(childFragmentManager, ResultCallback2<AdEvent<AdRequest>> { event ->
            when (event.status) {
                AdStatus.CLOSE -> {
                    runAnimation()
                }

                else -> {
                }
            }
        })
    }

}
