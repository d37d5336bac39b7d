/*
 * Rolls scratch-ticket prize amounts from tier tables and tracks how much of a spending limit has
 * been paid out, saving that state in local storage. The Builder creates one instance, fills in
 * its settings and calls fetchConfig. fetchConfig restores progress, maxProgress, limit and the
 * unit scale from a cached record. rollPrize picks a tier from the current progress and the active
 * game mode, then clamps the draw to the amount left. Callers then pass the new total to
 * setProgress, which caps it and writes back the same record shape that fetchConfig reads.
 */
package app.game.reward

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.base.framework.core.common.provider.AppContextProvider
import app.base.framework.core.storage.prefs.PreferenceStore
import app.logging.LogManager
import app.core.util.common.misc.LotteryDispatcher
import storage.kv.KvStore
import app.store.json.CacheStore
import app.core.util.common.helper.formatFloat
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import viewType.state.ObservableValue as BalanceListener

/**
 * 根据档位数据计算奖励金额
 *
 * 按当前玩法模式选择档位数据：
 * - CUSTOM → customReel
 * - CORNUCOPIA / LOTTERY / PHRASE / MINE / SCRATCH → standardReel
 */
class ScratchTicket private constructor() : BaseFragment {

    /** 标准档位数据 */
    private var standardReel: TierTable? = null

    /** 自定义档位数据（CUSTOM 模式使用） */
    private var customReel: TierTable? = null

    /** 当前使用的活动档位数据（由 LotteryDispatcher 选择） */
    private var activeReel: TierTable? = null

    /**
     * Running total paid out so far. setProgress caps it at limit, and fetchConfig restores it
     * from the cached icon field.
     */
    private var progress = 0f
    var maxProgress = 100f
        private set
    /**
     * Payout ceiling. It is public and settable, and the builder's withProgress and the cached
     * label field also overwrite it.
     */
    var limit = 100f
    private var baseValue = 0f
    /**
     * Stays 0 until withDecimal or a successful fetchConfig calls setUnitScale.
     */
    private var unitScale = 0f
    private var decimalPrecision = Decimal.THREE_DECIMAL

    /**
     * Receives the restored progress only when a cached record was found.
     */
    private val progressSubject = BalanceListener<Float>()
    private val gson = AppContextProvider.gsonBuilder().create()
    /**
     * Holds the storage subscriptions started by fetchConfig and setProgress.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    // ─────────────────────── 档位控制 ───────────────────────

    /**
     * 获取当前使用的活动档位数据 — 由 LotteryDispatcher 的模式决定
     *
     * - CUSTOM → customReel
     * - CORNUCOPIA / LOTTERY / PHRASE / MINE / SCRATCH → standardReel
     * - 其他模式保持上一次选择
     */
    private fun selectReel(): TierTable? {
        // activeReel starts null, so an unlisted mode before any listed one returns null, and
        // callers then fall back to 0 or 1.
        activeReel = when (LotteryDispatcher.model) {
            Model.CORNUCOPIA, Model.LOTTERY, Model.PHRASE, Model.MINE, Model.SCRATCH -> standardReel
            Model.CUSTOM -> customReel
            else -> activeReel
        }
        return activeReel
    }

    // ─────────────────────── 中奖逻辑 ───────────────────────

    /**
     * 生成随机奖金 — 根据进度确定档位并返回中奖值
     *
     * 流程：
     * 1. 根据当前进度确定档位下标（超出范围时取最后一档）
     * 2. 在该档位区间内取随机值，useVipMultiplier 为 true 时乘以当前进度对应的倍数
     * 3. 除以 unitScale 转换为实际金额，并限制在剩余额度内
     *
     * 注意：此方法不修改 progress，进度更新由调用方通过 setProgress() 完成
     */
    fun rollPrize(useVipMultiplier: Boolean): Float {
        val reel = selectReel() ?: return 0f
        val multiplier = selectReel()?.bonusFor(progress) ?: 1

        val result: Float
        val scale: Float
        if (reel.ranges().isNotEmpty()) {
            // Clamps out-of-range tiers to the last one; with 3 ranges and tierIndex 5, index
            // becomes 2.
            val index = minOf(reel.tierIndex(progress), reel.ranges().size - 1)
            val range = reel.ranges()[index]
            result = if (useVipMultiplier) (range.random() * multiplier).toFloat() else range.random().toFloat()
            scale = unitScale
        } else {
            // With no ranges the raw result falls back to 1, so the payout is 1 / unitScale, for
            // example 0.001 at three decimals.
            view.error(ScratchTicket::class.java.simpleName + StringDecoder.decode(byteArrayOf(), 6))
            result = 1F
            scale = unitScale
        }
        // Converts raw draw units to money; a draw of 250 with unitScale 1000 gives 0.25 before
        // clamping.
        val rollValue = (result / scale).clampToRemaining()

        view.info(StringDecoder2.decode(byteArrayOf(), 213) + rollValue)

        return rollValue
    }

    /**
     * 设置奖金最小单位
     */
    private fun setUnitScale(decimal: Decimal) {
        // The divisor that gives the draw as many decimal places as the chosen precision.
        unitScale = when (decimal) {
            Decimal.NONE_DECIMAL -> 1f
            Decimal.ONE_DECIMAL -> 10F
            Decimal.TWO_DECIMAL -> 100F
            Decimal.THREE_DECIMAL -> 1000F
        }
    }

    // ─────────────────────── 对外接口 ───────────────────────

    /**
     * 判断是否还有剩余进度
     */
    fun hasRemaining(): Boolean = (limit - progress) > 0f

    /**
     * 格式化金额显示
     */
    fun formatValue(value: Float) = formatFloat(value, decimalPrecision.unit)

    /**
     * 获取当前进度对应的倍数（无档位数据时为 1）
     */
    fun getPrizeIndex(): Int {
        val reel = selectReel() ?: return 1
        return reel.bonusFor(progress)
    }

    /**
     * 构造器
     */
    class Builder {

        /**
         * Every setter changes this single instance, and build returns it directly, so calling
         * build twice yields the same object.
         */
        private val fragment = ScratchTicket()

        fun withMaxProgress(max: Float): Builder {
            fragment.maxProgress = max
            return this
        }

        /**
         * Sets limit, the payout ceiling, and not progress.
         */
        fun withProgress(total: Float): Builder {
            fragment.limit = total
            return this
        }
        fun withDecimal(decimal: Decimal): Builder {
            fragment.decimalPrecision = decimal
            fragment.setUnitScale(decimal)
            return this
        }

        fun withBaseValue(base: Float): Builder {
            fragment.baseValue = base
            return this
        }

        /**
         * 设置标准档位数据
         */
        fun withStandardReel(reel: TierTable): Builder {
            fragment.standardReel = reel
            return this
        }

        /**
         * 设置自定义档位数据（CUSTOM 模式使用）
         */
        fun withCustomReel(reel: TierTable): Builder {
            fragment.customReel = reel
            return this
        }
        fun build(): ScratchTicket {
            // Starts the cache restore with a no-op callback, so cached values can overwrite
            // builder settings when the record arrives.
            fragment.fetchConfig {}
            return fragment
        }
    }



    /**
     * 读取缓存的进度数据，完成后回调当前进度
     */
    override fun fetchConfig(block: (Float) -> Unit) {
        // A nonzero progress is taken to mean state is already loaded; a legitimate 0 triggers
        // another read.
        if (progress != 0f) {
            block(progress)
            return
        }
        disposables?.add(
            CacheStore.get<TierReward>(
                StringDecoder2.decode(byteArrayOf(), 67),
                TierReward::class.java
            ).subscribeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it != null) {
                    // A missing or unparsable icon falls back to baseValue.
                    progress = try {
                        it.icon?.toFloat() ?: baseValue
                    } catch (e: Exception) {
                        view.info(StringDecoder.decode(byteArrayOf(), 19) + e.message)
                        baseValue
                    }
                    // Matches the stored level against Decimal.unit and uses THREE_DECIMAL when
                    // nothing matches; only unitScale changes, and decimalPrecision keeps its
                    // builder value.
                    setUnitScale(Decimal.values().firstOrNull { d -> d.unit == it.level }
                        ?: Decimal.THREE_DECIMAL)

                    // Field mapping mirrors setProgress: code holds maxProgress, label holds
                    // limit, icon holds progress.
                    maxProgress = try {
                        it.code?.toFloat() ?: maxProgress
                    } catch (e: Exception) {
                        view.info(StringDecoder.decode(byteArrayOf(), 76) + e.message)
                        maxProgress
                    }

                    limit = try {
                        it.label?.toFloat() ?: limit
                    } catch (e: Exception) {
                        view.info(StringDecoder2.decode(byteArrayOf(), 148) + e.message)
                        limit
                    }
                    progressSubject.post(progress)
                    view.info(StringDecoder.decode(byteArrayOf(), 75) + progress)
                    block(progress)
                } else {
                    // No record means a first run, so the ticket starts from baseValue without
                    // posting to progressSubject.
                    progress = baseValue
                    block(progress)
                }
            }, {
                // A read failure also resets to baseValue, so the callback still fires once.
                view.error(StringDecoder.decode(byteArrayOf(), 95) + it.message)
                progress = baseValue
                block(progress)
            })
        )
    }

    /**
     * 更新进度（不超过 limit）并写入存储
     */
    override fun setProgress(value: Float) {
        // Caps at limit; with limit 100, a value of 120 stores 100.
        progress = if (value >= limit) limit else value
        // Progress is stored as formatted text, so a reload reads it back rounded to
        // decimalPrecision.
        val left = formatValue(progress)
        val data = TierReward(
            code = maxProgress.toString(),
            label = limit.toString(),
            icon = left,
            level = decimalPrecision.unit
        )
        val json = gson.toJson(data)
        // Uses the same key argument that fetchConfig reads through CacheStore.
        disposables?.add(
            PreferenceStore.editor().put(
                StringDecoder2.decode(byteArrayOf(), 67),
                json
            ).subscribeOn(AndroidSchedulers.mainThread()).subscribe({
                // Sets the KvStore first-run flag only after a successful write.
                KvStore.getInstance().putBoolFirst(true)
                view.info(StringDecoder.decode(byteArrayOf(), 167) + json)
            }, {
                view.error(StringDecoder.decode(byteArrayOf(), 41) + it.message)
            })
        )
    }
    /**
     * 确保奖金不超过剩余额度
     * 剩余额度 = limit - progress
     */
    private fun Float.clampToRemaining(): Float {
        // With remaining 0.5, a value of 0.3 passes through, 0.8 becomes 0.5, and a negative
        // remaining gives 0.
        val remaining = limit - progress
        return when {
            remaining - this > 0f -> this
            remaining > 0f -> remaining
            else -> 0f
        }
    }

    /**
     * 日志记录器
     */
    private val view: LogManager.Logger
        get() = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 92))
}
