/*
 * Loads a saved step batch as soon as the view model is built. The JSON string under
 * local:step:list:db is read on the io scheduler, parsed with Gson into ItemBatch and posted to
 * steps. Read errors go to SilentErrorHandler and are dropped, leaving steps as it was.
 */
package app.step.viewmodel

import android.util.Log
import app.common.base.BaseViewModel
import app.logging.LogManager
import app.progress.model.ItemBatch
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import io.reactivex.rxjava3.schedulers.Schedulers
import app.base.framework.core.common.provider.AppContextProvider
import app.base.framework.core.storage.prefs.PreferenceStore
import viewType.state.ObservableValue

/**
 * 步数
 */
class StepViewModel:BaseViewModel() {

    val steps :ObservableValue<ItemBatch> = ObservableValue()

    val gson: Gson by lazy { AppContextProvider.instance().gson() }

    init {
        loadLocalSteps()
    }


    fun loadLocalSteps() {
        PreferenceStore.get().load("local:step:list:db")
            .subscribeOn(Schedulers.io())
            .subscribe({ result: String? ->

                Log.i("StepViewModel","queryLocalStepListDB: "+result)
                // A null result posts nothing, while JSON that fails to parse posts an empty
                // ItemBatch with 0.
                if (result != null) {
                    var item: ItemBatch?
                    try {
                        item=gson.fromJson(result, ItemBatch::class.java)
                    }catch (e:Exception){
                        item=ItemBatch(arrayListOf(),0);
                    }
                    steps.post(item)
                    LogManager.info("当前步数="+steps.getValue())

                }
            },
                SilentErrorHandler
            );
    }

    /**
     * Empty handler, so a failed load is neither logged nor rethrown.
     */
    object SilentErrorHandler : ResultCallback<Throwable> {
        override fun accept(throwable: Throwable) {}
    }
}
