/*
 * Registered under a router path. When the router initializes it, it makes sure the step model
 * instance exists, then exposes that model's step LiveData and a stored goal.
 */
package app.progress.model

import android.content.Context
import androidx.lifecycle.LiveData
import app.base.common.core.storage.kv.KeyValueStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.mc.cpyr.lib_walk.core.step.StepModel

/**
 * The step counter the pages get through the router ("/common/step/provider"): today's steps of
 * the app's step model (the device's step-counter sensor, kept across restarts, 0 each new day).
 */
@Route(path = "/common/step/provider")
class StepProvider : IProvider {

    /** Today's steps. */
    val stepsLiveData: LiveData<Int>
        get() = StepModel.getInstance()!!.stepsLiveData

    override fun init(context: Context) {
        StepModel.getInstance()
    }

    /**
     * dailyGoal reads the MAX_STEP key on every access, so a newly stored goal shows at once;
     * 10000 comes back while the key is unset.
     */
    companion object {
        /** The daily step goal the user set (target-step dialog), 10000 until set. */
        val dailyGoal: Int
            get() = KeyValueStore.getInt("MAX_STEP", 10000)
    }
}
