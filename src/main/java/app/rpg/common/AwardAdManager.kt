/*
 * Picks a reward ad type by weighted random draw from a cached AdConfig, then shows it in an
 * AdDialogFragment and forwards each ad event to the caller. requestAd calls pickAdType, maps the
 * type to a placement name, and passes it to showAd, which uses that name both in the dialog args
 * and as the fragment tag. Without a cached config, every request gets the video type.
 */
package app.rpg.common

import ad.dialog.AdDialogFragment.AdDialogArgs
import ad.dialog.AdDialogFragment
import androidx.fragment.app.FragmentManager
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.api.model.AdConfig
import app.data.model.ResultCallback2
import app.logging.LogManager
import app.logging.VersionCheck
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.mc.cpyr.rgp.model.utils.AwardAdType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random

object AwardAdManager {


    /**
     * Set from outside; it is read on each pick, so a new config takes effect on the next request.
     */
    @JvmField
    var cachedConfig: AdConfig? = null


    fun requestAd(fragmentManager: FragmentManager, callback: ResultCallback2<AdEvent<AdRequest>>) {
        val name = when (pickAdType()) {
            AwardAdType.VIDEO -> {
                StringDecoder2.decode(byteArrayOf(), 201)
            }

            AwardAdType.SPLASH -> {
                StringDecoder.decode(byteArrayOf(), 79)
            }

            AwardAdType.PLAQUE -> {
                StringDecoder.decode(byteArrayOf(), 213)
            }
        }
        showAd(name, fragmentManager, callback)
    }

    fun showAd(name: String, fragmentManager: FragmentManager, callback: ResultCallback2<AdEvent<AdRequest>>) {
        val args = AdDialogArgs(name, true, false, true)
        AdDialogFragment.create(args) {
            when (it.status) {
                AdStatus.REWARD -> {
                    // Reward events go to reportReward only when their priority is positive.
                    if (it.value.priority > 0) {
                        reportReward(it.value.priority)
                    }
                }

                else -> {}
            }
            // Runs for every status, after any reward report.
            callback.accept(it)
        }.show(fragmentManager, name)
    }

    // Weighted pick: each ad type owns a slice of 1..(video + splash + plaque)
    fun pickAdType(): AwardAdType {
        val config = cachedConfig ?: return AwardAdType.VIDEO
        val video = config.video
        val splash = config.splash
        val plaque = config.plaque
        val videoRange = 1..video
        val splashRange = (video + 1)..(video + splash)
        // The ranges are contiguous: with video 5, splash 3 and plaque 2 they are 1..5, 6..8 and
        // 9..10.
        val plaqueRange = (splashRange.last + 1)..(splashRange.last + plaque)

        if (VersionCheck.isSdkAtLeast(1)) {
            LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 252) + AwardAdManager::class.java.simpleName).info(
                StringDecoder2.decode(byteArrayOf(), 131) + videoRange
                        + StringDecoder.decode(byteArrayOf(), 215) + splashRange
                        + StringDecoder.decode(byteArrayOf(), 176) + plaqueRange
            )
        }
        val plaqueSet = video + splash + plaque
        // Draws from 1 up to the weight sum inclusive; in the example a draw of 7 falls in the
        // splash range. A weight sum of zero or less makes nextInt throw.
        val i = Random.nextInt(1, plaqueSet + 1)
        if (VersionCheck.isSdkAtLeast(1)) {
            LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 16) + AwardAdManager::class.java.simpleName)
                .info(StringDecoder2.decode(byteArrayOf(), 178) + i)
        }
        // A zero weight gives an empty range, so that type is never picked; the else branch
        // returns video for any draw that no range holds.
        return when {
            videoRange.contains(i) -> AwardAdType.VIDEO
            splashRange.contains(i) -> AwardAdType.SPLASH
            plaqueRange.contains(i) -> AwardAdType.PLAQUE
            else -> AwardAdType.VIDEO
        }
    }

    fun reportReward(priority: Int) {
    }
}
