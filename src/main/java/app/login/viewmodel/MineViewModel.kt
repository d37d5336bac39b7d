/*
 * Keeps a three-entry menu, a list of reward slot states and a counter in LiveData.
 * initDefaultTabs builds the menu, then loadCache restores the slots and counter from JSON in
 * PreferenceStore, or resets them if no entry exists or it is from an earlier local day. loadPage
 * asks the repository for an award and, on success, advances the slots or raises the counter.
 * saveCache writes back every change. saveCache reads countLive's value, so loadCache or
 * fillDefaultItems must run before increaseCount or loadPage.
 */
package app.login.viewmodel

import android.util.Log
import app.api.model.RewardInfo
import app.api.model.UserProfile
import app.crash.report.MaintenanceTasks
import app.network.result.CacheValue
import app.login.MenuIcons
import app.marker.RPGRepository
import app.menu.item.MenuItem2
import app.menu.toggle.ToggleState
import app.rpg.common.PreferenceStore
import app.rpg.common.VersionSyncLiveData
import app.storage.local.data.values.StoredValues
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import ui.toast.ToastHelper as MessageUtil
import app.util2.launch
import com.google.gson.Gson
import com.mc.cpyr.rgp.model.data.AwardScene
import androidx.lifecycle.MutableLiveData as MutableValue
import java.util.TimeZone

class MineViewModel(app: RPGRepository) : BaseViewModel(app) {

    /**
     * Key under which saveCache and loadCache keep the serialized slot state in PreferenceStore.
     */
    val cacheKey = StringDecoder.decode(byteArrayOf(), 177)

    val itemsLive: MutableValue<List<MenuItem2>> = MutableValue()
    val infoLive: MutableValue<UserProfile> = MutableValue()
    val tabsLive: MutableValue<List<ToggleState>> = MutableValue()

    /**
     * Working list of slot states; loadCache may swap it for the deserialized list, and tabsLive
     * receives this same list.
     */
    var items: MutableList<ToggleState> = mutableListOf()

    val selectedLive: VersionSyncLiveData<RewardInfo> = VersionSyncLiveData()
    val countLive: VersionSyncLiveData<Int> = VersionSyncLiveData()

    fun initDefaultTabs() {
        val tabList = mutableListOf<MenuItem2>()
        tabList.add(MenuItem2(MenuIcons.ICON_TOP, StringDecoder.decode(byteArrayOf(), 11), "${StoredValues.getStoredValue()}", EmptyAction))
        tabList.add(MenuItem2(MenuIcons.ICON_MIDDLE, StringDecoder.decode(byteArrayOf(), 245), null, AlertAction))
        tabList.add(MenuItem2(MenuIcons.ICON_BOTTOM, AltStringDecoder.decode(byteArrayOf(), 98), null, ReportAction))

        itemsLive.setValue(tabList)
        loadCache()
    }

    fun loadPage(scene: String, tag: String, flag: Boolean = false, position: Int = 0) {
        launch(this) {
            showMessage("")
            repository.quickAward(scene, tag).collect { result ->
                if (result.isSuccess) {
                    selectedLive.postValue(result.data!!)
                    // With flag set, the slot at position becomes hidden and enabled, which
                    // checkItemAvailable treats as claimed, and the next slot, if any, is made
                    // visible; otherwise only the counter grows.
                    if (flag) {
                        // Mark the current item as claimed and unlock the next one
                        val current = items[position]
                        current.isVisible = false
                        current.isEnabled = true
                        items[position] = current
                        if (items.size > position + 1) {
                            items[position + 1].isVisible = true
                        }
                        tabsLive.postValue(items)
                    } else {
                        countLive.setValue(countLive.value!! + 1)
                    }
                    saveCache()
                } else if (result is CacheValue.ErrorResult) {
                    MessageUtil.show(result.message.toString())
                }
                hideMessage()
            }
        }
    }

    fun increaseCount() {
        countLive.setValue(countLive.value!! + 1)
        saveCache()
    }

    fun checkItemAvailable(index: Int, callback: (Boolean) -> Unit) {
        // Reports true only for a hidden and enabled slot; any other slot reports false, reposts
        // the list and starts an award request with flag false, which adds one to the counter on
        // success.
        val current = items[index]
        if (current != null) {
            if (!current.isVisible && current.isEnabled) {
                callback(true)
            } else {
                callback(false)
                tabsLive.postValue(items)
                loadPage(AltStringDecoder.decode(byteArrayOf(), 62), AwardScene.newredpack.name, false)
                saveCache()
            }
        }
    }

    /**
     * Appends four slots with only the first enabled and resets the counter to 0.
     */
    fun fillDefaultItems() {
        items.add(ToggleState(false, true))
        items.add(ToggleState(false, false))
        items.add(ToggleState(false, false))
        items.add(ToggleState(false, false))
        tabsLive.setValue(items)
        countLive.setValue(0)
    }

    fun refreshInfo() {
        launch(this) {
            infoLive.setValue(repository.userDao.getService())
        }
    }

    /**
     * Read from the store once, on first access; later saveCache calls do not change this value.
     */
    val cachedJson: String? by lazy {
        PreferenceStore.getValue(cacheKey)
    }

    fun saveCache() {
        // The current time is stored as id, which loadCache passes to isExpired.
        val json = Gson().toJson(PagedItems(System.currentTimeMillis(), items, countLive.value!!))
        PreferenceStore.putValue(cacheKey, json)
    }

    fun loadCache() {
        Log.e(AltStringDecoder.decode(byteArrayOf(), 242), AltStringDecoder.decode(byteArrayOf(), 182) + cachedJson)
        if (cachedJson.isNullOrEmpty()) {
            fillDefaultItems()
            saveCache()
        } else {
            val cache = Gson().fromJson(cachedJson, PagedItems::class.java)
            if (isExpired(cache.id)) {
                fillDefaultItems()
                saveCache()
            } else {
                countLive.postValue(cache.count)
                items = cache.items
                tabsLive.setValue(cache.items)
            }
        }
    }

    // Cached data expires at the end of the local day in which it was saved
    fun isExpired(timestamp: Long): Boolean {
        val current = System.currentTimeMillis()
        val timezone = TimeZone.getDefault()
        // With rawOffset 28,800,000 (UTC+8) and timestamp 7,200,000: 36,000,000 / 86,400,000 = 0,
        // plus 1 gives day 1, so endOfDay = 86,400,000 − 28,800,000 = 57,600,000, the next local
        // midnight; rawOffset leaves out daylight saving.
        val day = ((timestamp + timezone.rawOffset) / (1000 * 60 * 60 * 24) + 1).toLong()
        val endOfDay = day * (1000 * 60 * 60 * 24) - timezone.rawOffset
        Log.e(AltStringDecoder.decode(byteArrayOf(), 189), AltStringDecoder.decode(byteArrayOf(), 211) + endOfDay)
        return current >= endOfDay
    }

    /**
     * Runnables attached to the three menu entries built in initDefaultTabs.
     */
    object EmptyAction : Runnable {
        override fun run() {}
    }

    object AlertAction : Runnable {
        override fun run() {
            MaintenanceTasks.sendAlert()
        }
    }

    object ReportAction : Runnable {
        override fun run() {
            MaintenanceTasks.sendReport()
        }
    }
}
