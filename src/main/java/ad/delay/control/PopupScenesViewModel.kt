package ad.delay.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.dao.CacheTask
import app.data.model.Callback
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.popup.scene.flow.route.AdParams
import app.popup.scenes.manager.PopupScene
import kotlinx.coroutines.launch

/**
 * The state that a popup scene's pages share (one per activity): the [scene] shown, the flow's
 * params ([popupData]), and the scene's steps, run one after another while the scan page shows
 * them; when they are done the result goes to the callback that the page set.
 */
class PopupScenesViewModel : ViewModel() {

    lateinit var popupData: AdParams
    lateinit var scene: PopupScene

    val adLoadLiveData = MutableLiveData<Resource<Boolean>>()
    private val itemsLiveData = MutableLiveData<List<Any>>()
    private val pageIndexLiveData = MutableLiveData<Int>()
    private var resultCallback: ResultCallback2<Boolean>? = null
    private var pendingResult: Boolean? = null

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
        val items = scene.getDetail()?.tasks.orEmpty()
        itemsLiveData.value = items
        pendingResult = null
        viewModelScope.launch {
            var success = true
            items.forEachIndexed { index, item ->
                val task = item as? CacheTask ?: return@forEachIndexed
                task.state = 2
                pageIndexLiveData.value = index
                success = task.run() && success
                task.state = 3
                pageIndexLiveData.value = index
            }
            val callback = resultCallback
            resultCallback = null
            if (callback == null) pendingResult = success else callback.accept(success)
        }
    }

    /** Makes the scene's pages: its first page, the scan page (which starts the steps) and the result page. */
    inner class PageFactory {
        fun createFirstPage(callback: Callback<Fragment, Boolean>): Fragment? = scene.findFragmentByArgs(callback)

        fun createSecondPage(callback: Callback<Fragment, Boolean>): Fragment? {
            runTasks()
            return scene.findFragmentByTag(callback)
        }

        fun createResultPage(callback: Callback<Fragment, Boolean>): Fragment? = scene.findFragmentByType(callback)
    }
}
