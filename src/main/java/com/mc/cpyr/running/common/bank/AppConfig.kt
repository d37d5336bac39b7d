/*
 * Keeps a cached copy of the user's per-category coin balances and limit settings, and runs
 * account, record, notice and withdraw requests through SessionClient. Most request methods follow
 * one pattern. Each refuses to start while requestInFlight is set, then checks that the context is
 * a FragmentActivity or Fragment and marks the flag. It then shows a SpinnerSheet and, through
 * launchTask, runs a handler that posts the answer to the returned LiveData on the main thread,
 * dismisses the spinner and clears the flag. GoldRequestHandler fills balanceHolder and
 * configHolder, which getBalanceFor, getBalanceLimit and isBalanceSufficient read afterwards.
 * countLiveData carries the coin total from the last successful account or withdraw answer.
 */
package com.mc.cpyr.running.common.bank

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.logging.LogManager
import app.core.common.data.base.response.bank.BalanceResponse as HttpResponse2
import app.feature.main.module.coins.api.model.LimitConfig
import app.feature.main.module.coins.api.model.NoticeResponse
import app.reward.model.RewardInfo
import app.reward.model.RewardResponse
import app.reward.model.WithdrawResponse
import com.mc.cpyr.running.common.bank.BankLimitDefaults
import app.service.session.api.SessionClient
import ad.dialog.base.SpinnerSheet
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import helper.coroutine.dialog.launch.launchTask
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import app.core.util.common.helper.ToastUtils
import app.core.util.feature.main.ToastMessages
import app.util.text.codec.strings.StringDecoder2
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LifecycleCoroutineScope as o00o0OoO_2
import androidx.lifecycle.MutableLiveData as oOooOO0o
import app.api.model.ApiResponse as RetrofitApi
import base.lib.core.module.common.bank.BankLimitProvider
import kotlin.jvm.internal.Ref

object AppConfig {

    // Core service instance
    private val apiLazy: Lazy<SessionClient> = lazy(SessionClientFactory)

    val api: SessionClient
        get() = apiLazy.value

    // Utility flags
    @JvmField val requestInFlight = AtomicBoolean(false)
    /**
     * Holds the coin total. GoldRequestHandler and withdraw write requestCode into it, and
     * getGoldData returns this same instance.
     */
    val countLiveData = MutableLiveData<Int>()

    // Flags and configuration
    private var autoRefresh: Boolean = true
    private val flagLiveData = MutableLiveData(false)
    /**
     * Changed only by setBalance for GoldType.AMOUNT and read by isVerified.
     */
    private var amountFlag: Boolean = false
    /**
     * Decoded once when the object is created. No code here changes it, and getUserToken returns
     * it.
     */
    private var userToken: String = StringDecoder.decode(byteArrayOf(), 218)
    /**
     * The amount from the last successful account or withdraw answer. The handlers mirror it into
     * countLiveData, but setRequestCode does not.
     */
    @JvmField var requestCode: Int = 0
    /**
     * Read only through timeoutMillisValue, and nothing here changes it.
     */
    private var timeoutMillis: Int = 10000

    // Cached balance and limit configuration, loaded with each account fetch (fetchAccountInfo)
    @Volatile var balanceHolder: RetrofitApi<RewardInfo>? = null
    @Volatile var configHolder: RetrofitApi<LimitConfig>? = null

    /** Returns the cached balance information */
    fun getBalanceInfo(): RewardInfo? = balanceHolder?.data

    fun getRequestCodeValue(): Int = requestCode

    fun getCountLiveDataValue(): MutableLiveData<Int> = countLiveData

    fun getRequestInFlight(): AtomicBoolean = requestInFlight

    fun getUserToken(): String = userToken

    val timeoutMillisValue: Int
        get() = timeoutMillis

    /** Returns a FragmentManager from a Context */
    fun getFragmentManager(context: Context?): FragmentManager = when (val host = context as Any?) {
        is FragmentActivity -> host.supportFragmentManager
        is Fragment -> host.childFragmentManager
        else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 123))
    }

    /** Returns the lifecycle scope of the hosting activity or fragment */
    fun getRequestManager(context: Context?): LifecycleCoroutineScope = when (val host = context as Any?) {
        is FragmentActivity -> host.lifecycleScope
        is Fragment -> host.lifecycleScope
        else -> throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 236))
    }

    /**
     * Obtains the logger with a fixed decoded tag on every call, and all warnings and errors here
     * go through it.
     */
    fun getSessionManager(): LogManager.Logger =
        LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 12))

    /**
     * Check whether we have enough balance for a specific type.
     */
    fun isBalanceSufficient(type: GoldType): Boolean {
        // A missing balance and a missing limit both count as 0. A type whose limit is null
        // (AMOUNT, BONUS, STEP1) is therefore sufficient for any balance of 0 or more.
        val balance = getBalanceFor(type) ?: 0
        val limit = getBalanceLimit(type)?.getLimitCount() ?: 0
        // Example: BUBBLE balance 30 with limit count 50 gives false, while with no configHolder
        // loaded it gives 30 >= 0, true.
        return balance >= limit
    }

    /** Returns balance for a given gold type */
    fun getBalanceFor(type: GoldType): Int? {
        // AMOUNT and AMOUNT_DAY are cached as strings and parsed, so "120" gives 120 and a missing
        // or unparsable value gives 0. The other types return null when nothing is cached, and any
        // unlisted type also gives null.
        return when (type) {
            GoldType.AMOUNT -> balanceHolder?.data?.amount?.toIntOrNull() ?: 0
            GoldType.AMOUNT_DAY -> balanceHolder?.data?.amountDay?.toIntOrNull() ?: 0
            GoldType.BONUS -> balanceHolder?.data?.bonus
            GoldType.BUBBLE -> balanceHolder?.data?.bubble
            GoldType.SIGN_IN -> balanceHolder?.data?.signIn
            GoldType.LOTTERY -> balanceHolder?.data?.lottery
            GoldType.SCRATCH_CARD -> balanceHolder?.data?.scratchCard
            GoldType.TURNTABLE -> balanceHolder?.data?.turntable
            GoldType.ANSWER -> balanceHolder?.data?.answer
            GoldType.WALLPAPER -> balanceHolder?.data?.wallpaper
            GoldType.RED_PACKET -> balanceHolder?.data?.redPacket
            GoldType.OPEN_PACK -> balanceHolder?.data?.openPack
            GoldType.LUCKY_STAR -> balanceHolder?.data?.luckyStar
            GoldType.NEWS -> balanceHolder?.data?.news
            GoldType.VIDEO -> balanceHolder?.data?.video
            GoldType.LOGIN_DAILY -> balanceHolder?.data?.loginDaily
            GoldType.DAILY -> balanceHolder?.data?.daily
            GoldType.GOLDEN_EGG -> balanceHolder?.data?.goldenEgg
            GoldType.CHAT -> balanceHolder?.data?.chat
            GoldType.WATCH -> balanceHolder?.data?.watch
            GoldType.STEP1 -> balanceHolder?.data?.step1
            GoldType.STEP2 -> balanceHolder?.data?.step2
            GoldType.STEP3 -> balanceHolder?.data?.step3
            GoldType.EXTRA -> balanceHolder?.data?.extra
            else -> null
        }
    }

    /**
     * Updates the balance for the given type while a dialog is shown.
     */
    fun updateBalance(
        context: Context,
        type: GoldType,
        namePart: String,
        accountPart: String = StringDecoder.decode(byteArrayOf(), 158),
        phonePart: String = System.currentTimeMillis().toString()
    ): LiveData<HttpResponse2>? {
        // A null return means another request is running and nothing was started; callers must
        // handle it.
        if (requestInFlight.get()) {
            getSessionManager().warn(ByteStringDecoder.decode(byteArrayOf(), 90))
            return null
        }

        getSessionManager().warn(ByteStringDecoder.decode(byteArrayOf(), 138))
        val weakCtx = WeakReference(context)
        // The context parameter still holds the object strongly, so get() returns it here.
        val safeCtx = weakCtx.get()
        // Throws IllegalArgumentException before the flag is set, so a wrong host leaves
        // requestInFlight clear.
        checkContext(safeCtx)

        val manager = getFragmentManager(safeCtx)
        val transaction = getRequestManager(safeCtx)
        // From here until a handler clears the flag, every method that checks requestInFlight
        // returns null.
        requestInFlight.compareAndSet(false, true)
        val spinner = SpinnerSheet()
        val liveData = MutableLiveData<HttpResponse2>()
        // launchTask runs BalanceDialogListener with the host's lifecycle scope, the request
        // parts, the spinner and the LiveData returned below. namePart is passed wrapped in a
        // Ref.ObjectRef.
        spinner.showDialog(manager, ByteStringDecoder.decode(byteArrayOf(), 159)).launchTask(block = BalanceDialogListener(
            transaction,
            accountPart,
            type,
            Ref.ObjectRef<String>().apply { element = namePart },
            spinner,
            phonePart,
            liveData
        ))
        // Returned empty; a value arrives only if the listener posts one later.
        return liveData
    }

    fun setRequestCode(code: Int) {
        // Updates only the field, so observers of countLiveData are not told.
        requestCode = code
    }

    /** Fetches records while a dialog is shown */
    fun fetchRecords(ctx: Context, accountPart: String): LiveData<RewardResponse>? {
        if (requestInFlight.get()) {
            getSessionManager().warn(ByteStringDecoder.decode(byteArrayOf(), 65))
            return null
        }

        val weakCtx = WeakReference(ctx)
        val safeCtx = weakCtx.get()
        checkContext(safeCtx)

        val manager = getFragmentManager(safeCtx)
        val transaction = getRequestManager(safeCtx)
        requestInFlight.compareAndSet(false, true)
        val spinner = SpinnerSheet()
        val liveData = MutableLiveData<RewardResponse>()
        // Same pattern as updateBalance, with LoadResultCallback doing the work.
        spinner.showDialog(manager, StringDecoder.decode(byteArrayOf(), 85))
            .launchTask(block = LoadResultCallback(transaction, accountPart, liveData, spinner))
        return liveData
    }

    /**
     * Requests a transfer in the background.
     */
    fun requestTransfer(
        type: GoldType,
        namePart: String,
        accountPart: String = ByteStringDecoder.decode(byteArrayOf(), 34),
        phonePart: String = System.currentTimeMillis().toString()
    ): LiveData<HttpResponse2> {
        // Takes no context and shows no dialog. It does not check requestInFlight first, and its
        // scope comes from a new lazy over AppConfigSupplier on each call.
        val lazy = lazy(AppConfigSupplier)
        // Marks the flag whether or not it was already set.
        requestInFlight.compareAndSet(false, true)
        val liveData = MutableLiveData<HttpResponse2>()
        lazy.value.launch {
            // BalanceRefreshCoroutine receives the launched coroutine's scope and the LiveData
            // returned below.
            BalanceRefreshCoroutine(type, namePart, accountPart, phonePart, liveData).refresh(this)
        }
        return liveData
    }

    /** Fetches account info while a dialog is shown */
    fun fetchAccountInfo(ctx: Context): LiveData<WithdrawResponse>? {
        if (requestInFlight.get()) {
            getSessionManager().warn(ByteStringDecoder.decode(byteArrayOf(), 197))
            return null
        }

        val weakCtx = WeakReference(ctx)
        val safeCtx = weakCtx.get()
        checkContext(safeCtx)

        val manager = getFragmentManager(safeCtx)
        val transaction = getRequestManager(safeCtx)
        requestInFlight.compareAndSet(false, true)
        val spinner = SpinnerSheet()
        val liveData = MutableLiveData<WithdrawResponse>()
        // GoldRequestHandler is the handler that refreshes balanceHolder and configHolder.
        spinner.showDialog(manager, ByteStringDecoder.decode(byteArrayOf(), 33)).launchTask(
            block = GoldRequestHandler(transaction, liveData, spinner)
        )
        return liveData
    }

    /**
     * True only after setBalance(AMOUNT, …) matched the decoded constant, and false from the
     * start.
     */
    fun isVerified(): Boolean = amountFlag

    /** Load transaction history */
    fun loadTransactions(
        ctx: Context,
        namePart: String,
        accountPart: String
    ): LiveData<WithdrawResponse>? {
        if (requestInFlight.get()) {
            getSessionManager().warn(StringDecoder.decode(byteArrayOf(), 44))
            return null
        }

        val weakCtx = WeakReference(ctx)
        val safeCtx = weakCtx.get()
        checkContext(safeCtx)

        val manager = getFragmentManager(safeCtx)
        val transaction = getRequestManager(safeCtx)
        requestInFlight.compareAndSet(false, true)
        val spinner = SpinnerSheet()
        val liveData = MutableLiveData<WithdrawResponse>()
        // AppConfigFetchCallback receives both name and account parts plus the spinner to dismiss.
        spinner.showDialog(manager, ByteStringDecoder.decode(byteArrayOf(), 15)).launchTask(
            block = AppConfigFetchCallback(transaction, namePart, accountPart, liveData, spinner)
        )
        return liveData
    }

    /** Sets balance for a certain type */
    fun setBalance(type: GoldType, amount: Int) {
        // Writes go into the cached answer. If balanceHolder or its data is null, the ?. chain
        // skips the assignment and nothing is stored. EXTRA has no branch here, so setting it does
        // nothing even though getBalanceFor reads it.
        when (type) {
            GoldType.AMOUNT -> {
                // Recomputed on every AMOUNT write by comparing the decimal string of amount with
                // a decoded constant.
                amountFlag = amount.toString() == StringDecoder.decode(byteArrayOf(), 214)
                balanceHolder?.data?.amount = amount.toString()
            }
            GoldType.AMOUNT_DAY -> balanceHolder?.data?.amountDay = amount.toString()
            GoldType.BONUS -> balanceHolder?.data?.bonus = amount
            GoldType.BUBBLE -> balanceHolder?.data?.bubble = amount
            GoldType.SIGN_IN -> balanceHolder?.data?.signIn = amount
            GoldType.LOTTERY -> balanceHolder?.data?.lottery = amount
            GoldType.SCRATCH_CARD -> balanceHolder?.data?.scratchCard = amount
            GoldType.TURNTABLE -> balanceHolder?.data?.turntable = amount
            GoldType.ANSWER -> balanceHolder?.data?.answer = amount
            GoldType.WALLPAPER -> balanceHolder?.data?.wallpaper = amount
            GoldType.RED_PACKET -> balanceHolder?.data?.redPacket = amount
            GoldType.OPEN_PACK -> balanceHolder?.data?.openPack = amount
            GoldType.LUCKY_STAR -> balanceHolder?.data?.luckyStar = amount
            GoldType.NEWS -> balanceHolder?.data?.news = amount
            GoldType.VIDEO -> balanceHolder?.data?.video = amount
            GoldType.LOGIN_DAILY -> balanceHolder?.data?.loginDaily = amount
            GoldType.DAILY -> balanceHolder?.data?.daily = amount
            GoldType.GOLDEN_EGG -> balanceHolder?.data?.goldenEgg = amount
            GoldType.CHAT -> balanceHolder?.data?.chat = amount
            GoldType.WATCH -> balanceHolder?.data?.watch = amount
            GoldType.STEP1 -> balanceHolder?.data?.step1 = amount
            GoldType.STEP2 -> balanceHolder?.data?.step2 = amount
            GoldType.STEP3 -> balanceHolder?.data?.step3 = amount
            else -> {}
        }
    }

    /** Returns the balance limit for a given type */
    fun getBalanceLimit(type: GoldType): BankLimitProvider? {
        return when (type) {
            // These types have no limit entry, so isBalanceSufficient treats their limit as 0.
            GoldType.AMOUNT, GoldType.AMOUNT_DAY, GoldType.BONUS -> null
            GoldType.BUBBLE -> configHolder?.data?.bubble
            GoldType.SIGN_IN -> configHolder?.data?.signIn
            GoldType.LOTTERY -> configHolder?.data?.lottery
            GoldType.SCRATCH_CARD -> configHolder?.data?.scratchCard
            GoldType.TURNTABLE -> configHolder?.data?.turntable
            GoldType.ANSWER -> configHolder?.data?.answer
            GoldType.WALLPAPER -> configHolder?.data?.wallpaper
            GoldType.RED_PACKET -> configHolder?.data?.redPacket
            GoldType.OPEN_PACK -> configHolder?.data?.openPack
            GoldType.LUCKY_STAR -> configHolder?.data?.luckyStar
            GoldType.NEWS -> configHolder?.data?.news
            GoldType.VIDEO -> configHolder?.data?.video
            GoldType.LOGIN_DAILY -> configHolder?.data?.loginDaily
            GoldType.DAILY -> configHolder?.data?.daily
            GoldType.GOLDEN_EGG -> configHolder?.data?.goldenEgg
            GoldType.CHAT -> configHolder?.data?.chat
            GoldType.WATCH -> configHolder?.data?.watch
            GoldType.STEP1, GoldType.STEP2, GoldType.STEP3 -> null
            // EXTRA gets a new BankLimitDefaults on each call, independent of the loaded
            // configuration.
            GoldType.EXTRA -> BankLimitDefaults()
            else -> null
        }
    }

    /** Loads notifications while a dialog is shown */
    fun loadNotifications(ctx: Context): LiveData<NoticeResponse>? {
        if (requestInFlight.get()) {
            getSessionManager().warn(ByteStringDecoder.decode(byteArrayOf(), 242))
            return null
        }

        val weakCtx = WeakReference(ctx)
        val safeCtx = weakCtx.get()
        checkContext(safeCtx)

        val manager = getFragmentManager(safeCtx)
        val transaction = getRequestManager(safeCtx)
        requestInFlight.compareAndSet(false, true)
        val spinner = SpinnerSheet()
        val liveData = MutableLiveData<NoticeResponse>()
        // ReportResultCallback posts to this LiveData and dismisses the spinner it is given.
        spinner.showDialog(manager, StringDecoder.decode(byteArrayOf(), 65)).launchTask(
            block = ReportResultCallback(transaction, liveData, spinner)
        )
        return liveData
    }

    /** Verify a valid context */
    fun checkContext(ctx: Context?) {
        // The cast to Any? allows the Fragment check, since Fragment is not a Context type.
        // Anything else, including null, throws.
        if ((ctx as Any?) !is Fragment && ctx !is FragmentActivity) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 47))
        }
    }

    fun isAutoRefresh(): Boolean = autoRefresh
    fun setAutoRefresh(flag: Boolean) { autoRefresh = flag }

    /**
     * Passed to launchTask as its callback and invoked with the dialog's state value.
     */
    private class GoldRequestHandler(
        private val scope: o00o0OoO_2,
        private val balanceListener: oOooOO0o<WithdrawResponse>,
        private val dialog: SpinnerSheet
    ) : (Int) -> Unit {

        override fun invoke(pos: Int) {
            // Only -1 starts the request, and any other value does nothing.
            if (pos == -1) {
                scope.launch(Dispatchers.IO) {
                    try {
                        // The order is balance, then limits, then the config answer. Both caches
                        // are replaced before the answer's code is checked. If an earlier call
                        // throws, the later caches keep their old values.
                        balanceHolder = api.fetchBalance()
                        configHolder = api.fetchLimits()
                        val result = api.fetchConfig()
                        // Results are applied on the main thread
                        launch(Dispatchers.Main) {
                            // Only a 200 answer reaches the LiveData. Otherwise observers receive
                            // no value at all.
                            if (result.code == 200) {
                                balanceListener.value = result
                                requestCode = result.amount
                                // amountDay is parsed the same way getBalanceFor parses it, so
                                // "abc" is stored as "0".
                                setBalance(GoldType.AMOUNT_DAY, result.amountDay.toIntOrNull() ?: 0)
                                // countLiveData is set after requestCode so both hold the same
                                // total.
                                countLiveData.value = requestCode
                            } else {
                                // Logs the answer's result and message and shows the shared error
                                // toast.
                                getSessionManager().error(
                                    StringDecoder.decode(byteArrayOf(), 42) + result.result +
                                        StringDecoder2.decode(byteArrayOf(), 59) + result.message + "]"
                                )
                                ToastUtils.showResToast(ToastMessages.errorRes)
                            }
                            dialog.dismissAllowingStateLoss()
                            // Cleared only after posting and dismissing, so the next request
                            // cannot overlap this answer.
                            requestInFlight.set(false)
                        }
                    } catch (e: Exception) {
                        // On a failure the flag is cleared on the IO thread before the main-thread
                        // dismiss runs.
                        requestInFlight.set(false)
                        launch(Dispatchers.Main) {
                            getSessionManager().error(StringDecoder2.decode(byteArrayOf(), 138) + e.message)
                            ToastUtils.showResToast(ToastMessages.errorRes)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Withdraws the product worth [coin] coins to the WeChat account [code] while a dialog is
     * shown; the answer (200 paid, 500 refused, else a message) carries the coin total after it.
     */
    fun withdraw(ctx: Context, coin: String, code: String): LiveData<WithdrawResponse>? =
        requestUnderSpinner(ctx, "withdraw", { api.withdraw(coin, code) }) { result ->
            if (result.code == 200) {
                // On success the new coin total replaces requestCode and is pushed to
                // countLiveData. Other codes still reach the LiveData through requestUnderSpinner.
                requestCode = result.amount
                countLiveData.value = requestCode
            }
        }

    /**
     * Filled by loadWithdrawConfig and read by getRetainInfo, getGoldConfig and getGoldStatus.
     */
    private var retainInfo: RetainInfo? = null

    /** The account answer (withdrawal options) for the mine page; it keeps the user's withdraw state. */
    fun loadWithdrawConfig(ctx: Context): LiveData<WithdrawResponse>? =
        fetchAccountInfo(ctx)?.map { answer ->
            retainInfo = answer.retain?.apply { gold = answer.amount.toString() }
            answer
        }

    fun getRetainInfo(): RetainInfo? = retainInfo

    /**
     * Gives the first config whose type equals type.value, or null if retainInfo is unset or
     * nothing matches.
     */
    fun getGoldConfig(type: GoldType): RetainInfo.GoldConfig? =
        retainInfo?.goldConfigs?.firstOrNull { it.type == type.value }

    fun getGoldStatus(type: GoldType): Int? = getGoldConfig(type)?.status

    /** The user's coins (gold), as the last account or withdraw answer gave them. */
    fun getGoldData(): MutableLiveData<Int> = countLiveData

    /** Pays the watched-videos reward to the WeChat account [code] while a dialog is shown. */
    fun getWxTokenLiveData(ctx: Context, code: String): LiveData<RewardResponse>? =
        requestUnderSpinner(ctx, "withdrawWatch", { api.withdrawWatchReward(code) }) {}

    /** Runs [request] while a SpinnerSheet shows (one request at a time) and posts its answer. */
    private fun <T> requestUnderSpinner(
        ctx: Context, tag: String, request: suspend () -> T, onAnswer: (T) -> Unit
    ): LiveData<T>? {
        // The tag doubles as the dialog tag and the log prefix.
        if (requestInFlight.get()) {
            getSessionManager().warn("$tag: a request is already running")
            return null
        }
        // Runs before the flag is set, so a wrong host throws without blocking later requests.
        checkContext(ctx)
        val scope = getRequestManager(ctx)
        requestInFlight.compareAndSet(false, true)
        val spinner = SpinnerSheet()
        val liveData = MutableLiveData<T>()
        // Only state -1 starts the request, matching GoldRequestHandler.
        spinner.showDialog(getFragmentManager(ctx), tag).launchTask { state ->
            if (state == -1) scope.launch(Dispatchers.IO) {
                // Exceptions from request() are caught into a Result, so the outcome is handled on
                // the main thread.
                val answer = try {
                    Result.success(request())
                } catch (e: Exception) {
                    Result.failure(e)
                }
                launch(Dispatchers.Main) {
                    answer.onSuccess {
                        // onAnswer runs before the LiveData is set, so for withdraw countLiveData
                        // already holds the new total when observers get the answer.
                        onAnswer(it)
                        liveData.value = it
                    }.onFailure {
                        // On failure nothing is posted, so observers see no value. The error is
                        // logged and a toast is shown.
                        getSessionManager().error("$tag failed: " + it.message)
                        ToastUtils.showResToast(ToastMessages.errorRes)
                    }
                    // Runs on both paths, so the spinner always closes and the flag is always
                    // cleared once the request finishes.
                    spinner.dismissAllowingStateLoss()
                    requestInFlight.set(false)
                }
            }
        }
        return liveData
    }
}
