/*
 * Drives AwardViewModel with io-scheduler work run inline. The test waits for the stored quota to
 * load, then checks four things: what a spin pays, the tries-left toast, the award type published
 * on the fourth spin, and a refused spin once the quota is used up. Every test begins by writing
 * an empty value to the quota store.
 */
package app.game.reward.viewmodel

import android.view.View
import app.base.framework.core.storage.prefs.PreferenceStore
import app.util.text.codec.strings.StringDecoder2
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import app.common.base.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The spin game's view model (MirorioFragment's): a spin pays an amount, and the day's 50 tries are kept. */
@RunWith(RobolectricTestRunner::class)
class AwardViewModelTest {
    @Before
    fun freshDay() {
        // The quota store is written on the io scheduler: run it in order, and start the day with no quota kept.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // blockingGet waits for the write to finish, so the test body never sees the previous
        // test's count.
        PreferenceStore.get().put(StringDecoder2.decode(byteArrayOf(), 204), "").blockingGet()
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
    }

    /**
     * Polls until the reader returns non-null or 10 seconds pass, idling the main looper between
     * reads. On timeout it returns null.
     */
    private fun <T> await(read: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value = read()
        while (value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            value = read()
        }
        return value
    }

    /**
     * A value in getLoading shows the model has finished reading its stored quota.
     */
    private fun newModel(): AwardViewModel = AwardViewModel().also { model -> await { model.getLoading().value } }

    @Test
    fun aSpinPaysAnAmountOfItsAwardType() {
        val model = newModel()
        val button = View(RuntimeEnvironment.getApplication())

        model.onSpinClicked(button)

        // A spin fills exactly one of the three amount values, and that amount is positive.
        val paid = listOf(model.getRedPacketAmount(), model.getGiftBagAmount(), model.getGoldAmount())
            .mapNotNull { it.value }
        assertEquals(1, paid.size)
        assertTrue(paid[0] > 0f)
        // 50 tries less the one just used leaves 49, which ends the toast.
        assertTrue(model.getToastMessage().value!!.endsWith("49"))
    }

    @Test
    fun aSpinBeforeTheQuotaHasLoadedIsCounted() {
        // No await here: a spin made before the quota read finishes must still bring the count to
        // 49.
        val model = AwardViewModel()
        model.onSpinClicked(View(RuntimeEnvironment.getApplication()))
        assertTrue(model.getToastMessage().value!!.endsWith("49"))
    }

    @Test
    fun everyFourthSpinPublishesTheAwardTypeInstead() {
        val model = newModel()
        val button = View(RuntimeEnvironment.getApplication())
        // Three spins leave the award type unset; the fourth spin sets it.
        repeat(3) { model.onSpinClicked(button) }
        assertNull(model.getAwardType().value)

        model.onSpinClicked(button)

        assertNotNull(model.getAwardType().value)
    }

    @Test
    fun theTriesLeftAreKeptAndASpinWithNoneLeftIsRefused() {
        val first = newModel()
        val button = View(RuntimeEnvironment.getApplication())
        // The 50 spins use up the day's tries. The idle lets the main-thread work of the last spin
        // complete.
        repeat(50) { first.onSpinClicked(button) }
        ShadowLooper.idleMainLooper()

        // A second model reads the stored count, so its toast shows 0 tries left. Its next spin
        // moves uiState to ErrorState.
        val next = newModel()
        assertTrue(next.getToastMessage().value!!.endsWith("0"))
        next.onSpinClicked(button)

        assertTrue(next.uiState.value is ErrorState)
    }
}
