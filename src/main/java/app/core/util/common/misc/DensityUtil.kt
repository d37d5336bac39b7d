/*
 * Routes an action by the pair of model and source. The model picks a prepare step on
 * ActionDispatcher, then the source picks a handler or a ReportDispatcher.track call with a string
 * from StringDecryptor. Pairs that are not listed fall to empty else branches. The source is
 * private, starts as SUSPENSE and is never reassigned here, while the model is public and starts
 * as LOTTERY.
 */
package app.core.util.common.misc

import app.internal.dispatch.ActionDispatcher
import app.text.decrypt.StringDecryptor
import app.logging.LogManager
import app.launch.ReportDispatcher
import app.text.common.codec.bytes.StringDecoder2 as ByteStringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source

object DensityUtil {
    private var source: Source = Source.SUSPENSE
    var model: Model = Model.LOTTERY

    /**
     * Logs the current source's desp, then hands that source to the callback synchronously on the
     * calling thread.
     */
    fun observeSource(callback: (Source) -> Unit) {
        getLogger().debug(ByteStringDecoder.xorDecode(byteArrayOf(), 45) + source.desp)
        callback(source)
    }

    fun dispatchAction() {
        // With source SUSPENSE, BOMB and KNEE still run their prepare step but no handler, and
        // LOTTERY does nothing.
        when (model) {
            // The prepare call runs before the source is checked, so it happens for every source
            // under this model.
            Model.BOMB -> {
                ActionDispatcher.prepareBomb()
                when (source) {
                    Source.RESPECT -> {
                        ActionDispatcher.handleBombRespect()
                    }

                    Source.SELFISHNESS -> {
                        ActionDispatcher.handleBombSelfishness()
                    }

                    Source.SUCH -> {
                        ActionDispatcher.handleBombSuch()
                    }

                    Source.REVEAL -> {
                        ActionDispatcher.handleBombReveal()
                    }

                    Source.TALENT -> {
                        ReportDispatcher.track(StringDecryptor.decryptBombTalent())
                    }

                    else -> {}
                }
            }

            Model.KNEE -> {
                ActionDispatcher.prepareKnee()
                when (source) {
                    Source.RESPECT -> {
                        ActionDispatcher.handleKneeRespect()
                    }

                    Source.SELFISHNESS -> {
                        ActionDispatcher.handleKneeSelfishness()
                    }

                    Source.SUCH -> {
                        ActionDispatcher.handleKneeSuch()
                    }

                    Source.REVEAL -> {
                        ReportDispatcher.track(StringDecryptor.decryptKneeReveal())
                    }

                    else -> {}
                }
            }

            Model.LOTTERY -> {
                when (source) {
                    Source.RESPECT -> {
                        ReportDispatcher.track(StringDecryptor.decryptLotteryRespect())
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Obtains a logger named after this object's class on each call instead of keeping one.
     */
    fun getLogger(): LogManager.Logger {
        return LogManager.obtainLogger(this.javaClass.simpleName)
    }
}
