/*
 * Holds one StepRedPackArgs, set by bindParam and read back by both getters, plus two LiveData
 * values and one callback that start drives together. start completes the opening at once:
 * progress goes to 100, the result becomes a successful Resource carrying true, and the stored
 * callback, if any, gets true. reset only puts progress back to 0.
 */
package com.dn.virunscenes.viewmodel

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.loader.core.AdManager
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.redpack.data.StepRedPackArgs

/**
 * The red-pack popup's state, shared by the activity's pages: the page's arguments (the red pack
 * that the opening page shows), the ad card of their position, and the opening's progress and
 * result, which the opening page's callback hears.
 */
class PopupScenesViewModel : ViewModel() {

    private var param: StepRedPackArgs? = null
    private var openCallback: ResultCallback2<Boolean>? = null
    private val openResult = MutableLiveData<Resource<Boolean>>()
    private val openProgress = MutableLiveData<Int>()

    fun bindParam(param: StepRedPackArgs) {
        this.param = param
    }

    fun getCurrentParam(): StepRedPackArgs? = param

    /** The red pack that the opening page shows: the page's arguments. */
    fun getRedpackInfo(): StepRedPackArgs? = param

    fun setOpenCallback(callback: ResultCallback2<Boolean>) {
        openCallback = callback
    }

    fun getOpenResult(): LiveData<Resource<Boolean>> = openResult

    fun getOpenProgress(): LiveData<Int> = openProgress

    /** Loads the ad card of the arguments' position into [container]; none without a position. */
    fun loadAd(activity: FragmentActivity, container: ViewGroup) {
        // A missing argument and an empty position both end as an empty string, so either case
        // returns before any ad is requested.
        val which = param?.which.orEmpty()
        if (which.isEmpty()) return
        AdManager.getInstance().loadAdIntoView(which, container, activity) { }
    }

    /** Starts the opening over again. */
    fun reset() {
        openProgress.value = 0
    }

    /** Opens the red pack: its progress is full and the opening page hears the result. */
    fun start(activity: FragmentActivity) {
        // These LiveData value assignments must run on the main thread, as LiveData requires.
        openProgress.value = 100
        openResult.value = Resource(Resource.getStatusOk(), data = true)
        openCallback?.accept(true)
    }
}
