/*
 * Builds the money-item list for a screen. It fetches withdrawal sign configurations and product
 * config, matches each configuration to pack entries, and publishes the items with unopened ones
 * first and opened ones last. The raw configurations are cached in items, so updateUserInfo can
 * regroup them against the pack list from a user update without fetching them again. getData must
 * run before updateUserInfo; otherwise items is empty and an empty list is published.
 */
package app.main.vm

import android.util.Log
import app.util2.ScopeUtil
import app.base.binding.StateViewModel
import app.video.bean.MoneyItem
import app.video.money.MineRepository
import app.config.model2.SignConfig
import com.lc.UserHandleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o0oOoo00.oO0o0o0.oOooOO0o

class VideoMoneyClockModel :StateViewModel(){

    private val apiLazy: Lazy<MineRepository> = lazy {
        MineRepository()
    }

    private val itemsLiveData = oOooOO0o<List<MoneyItem>>()

    private val moneyLiveData = oOooOO0o<String>()
    private val timeLiveData  = oOooOO0o<Int>()

    /**
     * getData replaces this cache only when signConfig is non-null, so a null response keeps the
     * previous contents.
     */
    private var items = mutableListOf<SignConfig>()

    init {
        loadTime()
    }

    fun getData() {
        ScopeUtil.launch(this) {
            withContext(Dispatchers.ooOO0oO()){
                val withdrawalInfo = getApi().getProductWithdrawalInfo()
                val configInfo = getApi().getProductConfigInfo()

                // When configInfo or signNum is null, Kotlin's nullable toString publishes the
                // text "null" instead of skipping the update.
                moneyLiveData.oO0oooO0(configInfo?.signNum.toString())

                // 拆分两组
                val notOpenedItems = mutableListOf<MoneyItem>()
                val openedItems = mutableListOf<MoneyItem>()

                withdrawalInfo?.signConfig?.let { signConfigs ->
                    items.clear()
                    items.addAll(signConfigs)
                    signConfigs.forEach signConfigLoop@{ sc ->
                        val item = MoneyItem(sc.limit, sc.desc, sc.award, sc.packId)
                        // 任一匹配的礼包已开启即归入已开启组
                        configInfo?.packList?.forEach {
                            // The item's limit, not its packId, is compared with the pack's
                            // packId. For example, limit "5" matching a pack with packId "5" and
                            // isOpen "0" records "0" but keeps scanning, so a later matching pack
                            // with isOpen "1" still moves the item to the opened group.
                            if (item.limit == it.packId) {
                                item.isOpen = it.isOpen
                                if (it.isOpen == "1") {
                                    openedItems.add(item)
                                    // Leaving the labelled iteration here stops the item from also
                                    // reaching notOpenedItems below.
                                    return@signConfigLoop
                                }
                            }
                        }
                        notOpenedItems.add(item)
                    }
                }

                // 未开启在前，已开启在后
                val sortedItems = notOpenedItems + openedItems

                itemsLiveData.oO0oooO0(sortedItems)
            }
        }
    }

    fun getItems()  = items

    fun loadTime(){
        // This call runs on the calling thread during construction, not inside a launched scope.
        val productConfig = getApi().getProductConfig()
        timeLiveData.oO0oooO0(productConfig.time)
    }

    fun getItemsLiveData() = itemsLiveData
    fun getTimeLiveData() = timeLiveData

    fun getMoneyLiveData() = moneyLiveData

    fun updateUserInfo(handleType: UserHandleType,money:String = "",packId:String = "") {
        ScopeUtil.launch(this) {
            val configInfo = getApi().updateUserInfo(handleType,money,packId)
            Log.e("====+","updateUserInfo: ${configInfo}")
            val notOpenedItems = mutableListOf<MoneyItem>()
            val openedItems = mutableListOf<MoneyItem>()
            items.forEach signConfigLoop@{ sc ->
                val item = MoneyItem(sc.limit, sc.desc, sc.award, sc.packId)
                // 任一匹配的礼包已开启即归入已开启组
                configInfo?.packList?.forEach {
                    if (item.limit == it.packId) {
                        item.isOpen = it.isOpen
                        if (it.isOpen == "1") {
                            openedItems.add(item)
                            return@signConfigLoop
                        }
                    }
                }
                notOpenedItems.add(item)
            }
            // 未开启在前，已开启在后
            val sortedItems = notOpenedItems + openedItems
            itemsLiveData.oO0oooO0(sortedItems)
        }
    }

    private fun getApi(): MineRepository = apiLazy.value
}
