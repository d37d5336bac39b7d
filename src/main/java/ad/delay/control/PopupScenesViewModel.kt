/*
 * Holds one popup scene's flow for its host activity. init binds the params and picks the scene,
 * and PageFactory builds the pages. Building the scan page calls runTasks, which runs the scene's
 * CacheTask steps in a coroutine and publishes the list and the current index through LiveData.
 * The overall boolean goes to the callback the scan page registers, or waits in pendingResult
 * until one registers, so the two may arrive in either order. The card, interstitial and
 * closing-ad positions come from popupData fields, and AdLauncher handles preloading, checking and
 * showing them. init must return true before anything reads popupData or scene, or the lateinit
 * access throws.
 */
package ad.delay.control

import ad.dialog.AdLauncher
import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.dao.CacheTask
import app.ads.loader.core.AdManager
import app.host.activity.AdHostActivity
import app.host.view.ViewHosts
import app.data.model.Callback
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.popup.scene.flow.route.AdParams
import app.popup.scenes.manager.PopupScene
import app.popup.scenes.manager.PopupScenesManager
import app.ui.holder.ImageItemHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The state that a popup scene's pages share (one per activity): the [scene] shown, the flow's
 * params ([popupData]), and the scene's steps, run one after another while the scan page shows
 * them; when they are done the result goes to the callback that the page set.
 */
class PopupScenesViewModel : ViewModel() {

    lateinit var popupData: AdParams
    lateinit var scene: PopupScene

    /**
     * Posted with postValue, so the ad manager's callback may set it from any thread; it only ever
     * receives success(true).
     */
    val adLoadLiveData = MutableLiveData<Resource<Boolean>>()
    private val itemsLiveData = MutableLiveData<List<Any>>()
    private val pageIndexLiveData = MutableLiveData<Int>()
    /**
     * At most one of these two holds a value: a result either finds the callback or waits in
     * pendingResult.
     */
    private var resultCallback: ResultCallback2<Boolean>? = null
    private var pendingResult: Boolean? = null
    private var tasksJob: Job? = null

    /** The host's step (1 first page, 2 scan page, 3 interstitial, 4 result page, 5 closing ad). */
    var step = 0
        private set

    val params: Map<String, String>
        get() = popupData.extrasWithLabel

    fun getItemsLiveData(): LiveData<List<Any>> = itemsLiveData

    fun getPageIndexLiveData(): LiveData<Int> = pageIndexLiveData

    /** The scan page's callback; a result that came before the page asked for it is handed on at once. */
    fun setResultCallback(callback: ResultCallback2<Boolean>) {
        val result = pendingResult
        if (result == null) {
            resultCallback = callback
        } else {
            pendingResult = null
            callback.accept(result)
        }
    }

    fun getPageFactory() = PageFactory()

    /** Runs the scene's steps in order, each shown running (2) then done (3). */
    private fun runTasks() {
        // With no detail the list is empty, so the job ends at once and reports true.
        val items = scene.getDetail()?.tasks.orEmpty()
        itemsLiveData.value = items
        // Drops a result left over from an earlier run, so a new scan page never receives a stale
        // outcome.
        pendingResult = null
        // viewModelScope runs on the main dispatcher, which is why the LiveData below can be set
        // with value rather than postValue.
        tasksJob = viewModelScope.launch {
            var success = true
            items.forEachIndexed { index, item ->
                val task = item as? CacheTask ?: return@forEachIndexed
                task.state = 2
                // The same index is published before and after the step, so observers redraw that
                // row once as running and once as done.
                pageIndexLiveData.value = index
                // run() is called before the && check, so every step runs even after a failure;
                // for example, results true, false, true end as false.
                success = task.run() && success
                task.state = 3
                pageIndexLiveData.value = index
            }
            // The callback is cleared before it is called, so it receives exactly one result. A
            // run cancelled by onCloseClick or release may never reach this point, and then no
            // result is delivered.
            val callback = resultCallback
            resultCallback = null
            if (callback == null) pendingResult = success else callback.accept(success)
        }
    }

    /**
     * Binds the host's params and the scene they name: the scene this view model already holds when
     * it is that one (a page of this activity set it), else the manager's scene of that id.
     */
    fun init(params: AdParams?): Boolean {
        // A null params returns false and changes nothing.
        params ?: return false
        // popupData is replaced before the scene lookup, so it stays set even when the lookup
        // below fails and init returns false.
        popupData = params
        // The held scene is kept only while its state.position equals params.type; otherwise the
        // manager supplies the scene, and a missing one makes init return false.
        if (!::scene.isInitialized || scene.state.position != params.type) {
            scene = PopupScenesManager.instance.getScene(params.type) ?: return false
        }
        return true
    }

    fun getSceneInfo() = SceneInfo()

    fun setStep(step: Int) {
        this.step = step
    }

    /** Whether the scene has a page for the host's step: its first page always, the scan page when it has steps to run. */
    fun canShowContent(): Boolean = if (step == 2) scene.getDetail() != null else true

    /** The first page is decided: the interstitial is fetched meanwhile. */
    fun onContentChecked() = preload(interstitialAd())

    /**
     * An empty position answers false without asking AdLauncher; the same holds for canShowEndAd.
     */
    fun canShowInterstitialAd(): Boolean = canShow(interstitialAd())

    fun showInterstitialAd(activity: Activity, callback: (AdStatus) -> Unit) = showAd(activity, interstitialAd(), callback)

    /** The result page comes next: the closing ad is fetched meanwhile. */
    fun prepareResult() = preload(endAd())

    fun canShowResult(): Boolean = scene.state.result.isNotEmpty()

    fun canShowEndAd(): Boolean = canShow(endAd())

    fun showEndAd(activity: Activity, callback: (AdStatus) -> Unit) = showAd(activity, endAd(), callback)

    /** The host went to the background: the ads still to come are fetched. */
    fun prepare(activity: Activity) {
        preload(interstitialAd())
        preload(endAd())
    }

    /** The user closes the scene: its running steps stop. */
    fun onCloseClick() {
        tasksJob?.cancel()
    }

    /**
     * Only an AdHostActivity is dismissed; any other activity is finished.
     */
    fun close(activity: Activity) {
        (activity as? AdHostActivity)?.dismiss() ?: activity.finish()
    }

    /** Loads the scene's ad card (the flow's first ad) into [container]. */
    fun loadAd(activity: FragmentActivity, container: ViewGroup) {
        val position = cardAd()
        // An empty card position loads nothing, so adLoadLiveData never receives a value.
        if (position.isEmpty()) return
        AdManager.getInstance().loadAdWithOptions(position, ViewHosts.forGroup(container), activity, ImageItemHolder()) {
            // Every status other than SHOW_SUCCESS is ignored.
            if (it.status == AdStatus.SHOW_SUCCESS) adLoadLiveData.postValue(Resource.success(true))
        }
    }

    /**
     * Dropping the callback and any parked result means a run finishing late reaches no page that
     * is already gone.
     */
    fun release() {
        tasksJob?.cancel()
        resultCallback = null
        pendingResult = null
    }

    // The flow's ad positions in the order the host shows them: the card, the interstitial, the closing ad.
    private fun cardAd() = popupData.imageUrl.orEmpty()

    private fun interstitialAd() = popupData.url.orEmpty()

    private fun endAd() = popupData.description.orEmpty()

    /**
     * Empty positions are skipped; each non-empty one is registered with AdLauncher ahead of
     * showing.
     */
    private fun preload(position: String) {
        if (position.isNotEmpty()) AdLauncher.registerAdCallback(position)
    }

    private fun canShow(position: String) = position.isNotEmpty() && AdLauncher.isAdAllowed(position)

    /**
     * Each event's status is forwarded as it arrives, so callback may run several times for one
     * ad.
     */
    private fun showAd(activity: Activity, position: String, callback: (AdStatus) -> Unit) {
        AdLauncher.launchAdByKey(activity, position, false, object : ResultCallback2<AdEvent<AdRequest>> {
            override fun accept(data: AdEvent<AdRequest>) = callback(data.status)
        })
    }

    /** What the host shows of the flow: its event name (the flow's name) and whether it may be closed. */
    inner class SceneInfo {
        /**
         * Both getters read popupData on every call, so they reflect the params bound by the
         * latest init.
         */
        fun getEventName(): String = popupData.key

        fun isShowClose(): Boolean = popupData.clickable
    }

    /** Makes the scene's pages: its first page, the scan page (which starts the steps) and the result page. */
    inner class PageFactory {
        /**
         * Every page builder throws NullPointerException when the scene returns no fragment for
         * the callback.
         */
        fun createFirstPage(callback: Callback<Fragment, Boolean>): Fragment = scene.findFragmentByArgs(callback)!!

        fun createSecondPage(callback: Callback<Fragment, Boolean>): Fragment {
            // Each new scan page restarts the steps and republishes the list, even when an earlier
            // run is still going.
            runTasks()
            return scene.findFragmentByTag(callback)!!
        }

        fun createResultPage(callback: Callback<Fragment, Boolean>): Fragment = scene.findFragmentByType(callback)!!
    }
}
