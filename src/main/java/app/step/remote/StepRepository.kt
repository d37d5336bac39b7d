/*
 * Loads an ItemBatch stored as JSON in PreferenceStore and publishes it through result. Loading
 * starts from init, so the read begins as soon as the repository is constructed.
 */
package app.step.remote

import app.common.base.BaseViewModel
import app.progress.model.ItemBatch
import app.framework.support.kit.context.holder.AppHolder
import app.framework.support.kit.storage.prefs.PreferenceStore
import app.util.text.codec.strings.StringDecoder
import java.util.ArrayList
import o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO
import o0oOoo00.oO0o0o0.oOooOO0o

class StepRepository : BaseViewModel() {

    /**
     * Receives the decoded batch once the asynchronous read delivers a value.
     */
    val result = oOooOO0o<ItemBatch>()

    /**
     * Gson is fetched from AppHolder only on first use, which is inside the read callback.
     */
    private val gson by lazy {
        AppHolder.getInstance().gson
    }
    /**
     * Starting the read here means observers attached after construction may miss nothing only if
     * result replays its last value.
     */
    init {
        loadResult()
    }
    private fun loadResult() {
        // read the stored batch and publish it; unreadable JSON yields an empty batch
        PreferenceStore.getInstance().get(StringDecoder.decode(byteArrayOf(),118))
            .oOoooO0(ooOO0oO.ooOO0oO())
            .o0oo0ooo({
                // A null stored value publishes nothing, so result keeps whatever it held before.
                if (it != null) {
                    val batch = try {
                        gson.fromJson(it, ItemBatch::class.java)
                    }catch (e: Exception) {
                        ItemBatch(ArrayList(),0)
                    }
                    result.O000000O(batch)

                }
            }, {})
    }
}
