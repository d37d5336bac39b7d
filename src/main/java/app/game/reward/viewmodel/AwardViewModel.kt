/*
 * Drives a spin-style award screen by exposing MutableLiveData fields, aliased as oOooOO0o, for
 * toasts, award amounts, the award type, a text history, and loading and button state.
 * Construction starts an AwardQuota load from AwardCatalog on an IO thread and then fills the
 * history with generated lines. Each spin spends one try and either publishes the award type or
 * records a GaugeController amount. It then writes the counter into the quota and passes that
 * quota to fetchAward. Rx subscriptions are handed to addTrackedJob.
 */
package app.game.reward.viewmodel

import android.view.View
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.functions.Consumer as oo00o00O_2
import androidx.lifecycle.MutableLiveData as oOooOO0o
import app.logging.LogManager
import app.common.base.BaseViewModel
import app.common.base.ErrorState
import app.game.reward.GaugeController
import app.reward.catalog.AwardCatalog
import app.reward.quota.AwardQuota
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class AwardViewModel : BaseViewModel() {

    private val toastMessage = oOooOO0o<String>()

    private val awardType = oOooOO0o<GameAwardType>()

    private val history = oOooOO0o<ArrayList<String>>()

    private val buttonEnabled = oOooOO0o<Boolean>()

    private val gameStore by lazy { AwardCatalog() }

    /**
     * Replaced when loadConfig's callback runs, so a spin before that uses this default AwardQuota
     * in requestAward.
     */
    private var session = AwardQuota()

    private val isLoading = oOooOO0o<Boolean>()

    /**
     * Counts only spins that pass the tries check, and it drives the every-fourth-click branch.
     */
    private var clickCount = 0

    private val redPacketAmount = oOooOO0o<Float>()

    private val giftBagAmount = oOooOO0o<Float>()

    private val goldAmount = oOooOO0o<Float>()

    /**
     * Starts at 50 but is overwritten with the loaded or default quota's amount once loadConfig's
     * callback runs.
     */
    private var remainingTries = 50

    private val records = arrayListOf<String>()

    /**
     * loadConfig only starts the async request, so fillRecords runs before any quota arrives.
     */
    init {
        loadConfig()
        fillRecords()
    }

    /**
     * Decrements before checking, so with 1 try left the spin proceeds and leaves 0. With 0 left
     * the counter drops to -1 and an ErrorState is posted instead, and each further click keeps
     * lowering it.
     */
    fun onSpinClicked(view: View) {
        remainingTries--
        if (remainingTries < 0) {
            uiState.setValue(ErrorState(StringDecoder.decode(byteArrayOf(), 180)))
            return
        }
        clickCount++
        buttonEnabled.setValue(true)
        // Throws if the catalog returns a null type.
        val type = getGameState().getType()!!

        // every fourth click publishes the award type instead of recording an amount
        if (clickCount % 4 == 0) {
            awardType.setValue(type)
        } else {
            recordAward(type)
        }

        // Copies the decremented count into the quota, so fetchAward receives it.
        session.amount = remainingTries
        toastMessage.setValue("${StringDecoder.decode(byteArrayOf(), 24)}${remainingTries}")
        requestAward()
    }

    fun getGoldAmount(): oOooOO0o<Float> {
        return goldAmount
    }

    fun getAwardType(): oOooOO0o<GameAwardType> {
        return awardType
    }

    fun getGiftBagAmount(): oOooOO0o<Float> {
        return giftBagAmount
    }

    fun getHistory(): oOooOO0o<ArrayList<String>> {
        return history
    }


    fun getToastMessage(): oOooOO0o<String> {
        return toastMessage
    }

    fun fillRecords() {
        // The range is inclusive, so this adds 26 lines per call.
        for (i in 0..25) {
            var id = (0..9).random()
            // Maps 0, 1, 2 and 4 to 3, so id ends up as 3 or 5 through 9.
            if (id == 0 || id == 1 || id == 2 || id == 4) {
                id = 3
            }
            val prefix = StringDecoder2.decode(byteArrayOf(), 7)
            val mid = StringDecoder2.decode(byteArrayOf(), 194)

            val randomNum1 = (0..9).random()
            val middle = StringDecoder2.decode(byteArrayOf(), 131)
            val randomNum2 = (0..9).random()
            val randomNum3 = (0..9).random()
            val randomNum4 = (0..9).random()
            val randomNum5 = (0..9).random()
            val suffix = StringDecoder2.decode(byteArrayOf(), 108)
            records.add("$prefix$mid$id$randomNum1${middle}${randomNum2}${randomNum3}${randomNum4}${randomNum5}${suffix}${getGameState().getTitle()}")
            // history holds the records list itself, and setValue runs after every add with that
            // same instance.
            history.setValue(records)
        }

    }

    fun getLoading(): oOooOO0o<Boolean> {
        return isLoading
    }

    /**
     * Returns a value from 0 to 5 inclusive.
     */
    fun rollRandomCount(): Int {
        return (0..5).random()
    }

    fun loadConfig() {
        // A null quota and an error both fall back to a fresh AwardQuota. The branches differ in
        // the toast prefix, and the error branch also logs.
        val job = getGameState().loadConfig(StringDecoder2.decode(byteArrayOf(), 204))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(oo00o00O_2 { quota ->
                if (quota != null) {
                    session = quota
                    remainingTries = session.amount
                    isLoading.setValue(quota.enabled)
                    toastMessage.setValue(
                        "${StringDecoder2.decode(byteArrayOf(), 222)}$remainingTries"
                    )
                } else {
                    session = AwardQuota()
                    remainingTries = session.amount
                    isLoading.setValue(session.enabled)
                    toastMessage.setValue(
                        "${StringDecoder2.decode(byteArrayOf(), 105)}$remainingTries"
                    )
                }
            }, oo00o00O_2 { err ->
                session = AwardQuota()
                remainingTries = session.amount
                isLoading.setValue(session.enabled)
                toastMessage.setValue(
                    "${
                        StringDecoder2.decode(
                            byteArrayOf(),
                            56
                        )
                    }$remainingTries"
                )
                getTagLogger().error("${StringDecoder2.decode(byteArrayOf(), 82)}${err.message}")
            })
        addTrackedJob(job)
    }

    fun getRedPacketAmount(): oOooOO0o<Float> {
        return redPacketAmount
    }

    fun getButtonEnabled(): oOooOO0o<Boolean> {
        return buttonEnabled
    }

    fun getTagLogger(): LogManager.Logger {
        return LogManager.obtainLogger(AwardViewModel::class.java.simpleName)
    }

    fun recordAward(description: GameAwardType) {
        // A step is taken on every call, even for types other than the three handled below, which
        // publish nothing.
        val amount = GaugeController.instance.step()
        when (description) {
            GameAwardType.REDPACKET -> redPacketAmount.setValue(amount)
            GameAwardType.GIFTBAG -> giftBagAmount.setValue(amount)
            GameAwardType.GOLD -> goldAmount.setValue(amount)
            else -> {}
        }
    }

    fun requestAward() {
        val message = StringDecoder2.decode(byteArrayOf(), 204)
        // If fetchAward returns null, nothing subscribes and null is passed to addTrackedJob. A
        // successful result is ignored.
        val disposable = getGameState().fetchAward(message, session)
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(oo00o00O_2 { }, oo00o00O_2 { error ->
                getTagLogger().error("${StringDecoder.decode(byteArrayOf(), 208)}${error.message}")
            })
        addTrackedJob(disposable)
    }


    fun getGameState(): AwardCatalog {
        return gameStore
    }

    companion object {
        /**
         * Runs the decode once at class initialisation and discards the result.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 126)
        }
    }
}
