package app.step.viewmodel

import android.util.Log
import app.common.base.BaseViewModel
import app.logging.LogManager
import app.progress.model.ItemBatch
import com.google.gson.Gson
import reactive.stream.core.functions.ResultCallback
import reactive.stream.core.internal.scheduler.BackgroundScheduler
import app.base.common.core.global.holder.AppHolder
import app.base.common.core.storage.kv.PreferenceStore
import viewType.state.ObservableValue

/**
 * 步数
 */
class StepViewModel:BaseViewModel() {

    val steps :ObservableValue<ItemBatch> = ObservableValue()

    val gson: Gson by lazy { AppHolder.AppContextProvider.getInstance().getGson() }

    /**
     * Loads as soon as the model is built; steps is filled later, off the main thread.
     */
    init {
        loadLocalSteps()
    }


    fun loadLocalSteps() {
        PreferenceStore.getInstance().readString("local:step:list:db")
            .runOn(BackgroundScheduler.instance())
            .subscribe({ result: String? ->

                Log.i("StepViewModel","queryLocalStepListDB: "+result)
                // A null read leaves steps unchanged.
                if (result != null) {
                    var item: ItemBatch?
                    try {
                        item=gson.fromJson(result, ItemBatch::class.java)
                    }catch (e:Exception){
                        item=ItemBatch(arrayListOf(),0);
                    }
                    steps.setValue(item)
                    LogManager.info("当前步数="+steps.getValue())

                }
            },
                SilentErrorHandler
            );
    }

    /**
     * Read errors are dropped, so steps keeps its earlier value.
     */
    object SilentErrorHandler : ResultCallback<Throwable> {
        override fun accept(throwable: Throwable) {}
    }
}
