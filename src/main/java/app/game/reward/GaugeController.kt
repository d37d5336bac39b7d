/*
 * Holds one shared gauge value in an observable holder and keeps a ScratchTicket in step with it.
 * Every accessor reaches ensureGauge first, so a default ticket is built when none was set.
 * setGauge then loads the starting value through the ticket's fetchConfig callback. Changes clamp
 * the value between zero and the ticket's limit and push it back with setProgress.
 */
package app.game.reward

import com.mc.cpyr.lib_common.game.bank.Decimal
import viewType.state.ObservableValue

class GaugeController {
    private lateinit var gauge: ScratchTicket

    /**
     * Creating the holder runs ensureGauge first, so addValue and subtractValue reach an
     * initialized gauge through it.
     */
    val valueHolder: ObservableValue<Float> by lazy {
        ensureGauge()
        ObservableValue<Float>()
    }

    fun addValue(delta: Float) {
        val currentValue = valueHolder.value ?: return
        // The value is capped at the limit: 95 plus 10 with limit 100 stores 100. A null value
        // leaves everything unchanged.
        val nextValue = (currentValue + delta).coerceAtMost(gauge.limit)
        valueHolder.value = nextValue
        gauge.setProgress(nextValue)
    }

    fun subtractValue(delta: Float) {
        val currentValue = valueHolder.value ?: return
        // The value is floored at zero: 3 minus 5 stores 0.
        val nextValue = (currentValue - delta).coerceAtLeast(0f)
        valueHolder.value = nextValue
        gauge.setProgress(nextValue)
    }

    fun isMaxed(): Boolean =
        run {
            ensureGauge()
            !gauge.hasRemaining()
        }

    fun getTierLevel(): Int =
        run {
            ensureGauge()
            gauge.getPrizeIndex()
        }

    fun getValueText(): String =
        run {
            ensureGauge()
            formatValue(getValue())
        }

    fun formatValue(value: Float): String =
        run {
            ensureGauge()
            gauge.formatValue(value)
        }

    fun setGauge(gauge: ScratchTicket) {
        this.gauge = gauge
        gauge.fetchConfig { v ->
            valueHolder.value = v
        }
    }

    fun ensureGauge() {
        // Builds the default ticket only when setGauge has never been called.
        if (!::gauge.isInitialized) {
            val builder = ScratchTicket.Builder()
            builder.withBaseValue(8.88f)
            builder.withDecimal(Decimal.THREE_DECIMAL)
            builder.withMaxProgress(100f)
            builder.withProgress(90f)
            builder.withStandardReel(SampleTable())
            val gauge = builder.build()
            setGauge(gauge)
        }
    }

    fun getValue(): Float {
        ensureGauge()
        return valueHolder.value ?: 0f
    }

    fun step(adDispatcher: Boolean = false): Float {
        ensureGauge()
        return gauge.rollPrize(adDispatcher)
    }

    fun maxValue(): Float {
        ensureGauge()
        return gauge.maxProgress
    }

    companion object {
        val instance: GaugeController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GaugeController() }
    }
}
