package app.water.db.viewmodel

import app.common.base.result.cache.model.CacheEntry
import app.common.base.BaseViewModel
import app.core.util.common.helper.ToastUtils
import oOooooo.oOooooo.oOooooo0.oOooooo0.oOooooo.oOooooo0.BodyData
import app.body.store.BodyDataStore
import o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO
import o00O0O0O.oOooooo0.oOooooo0.oo00o00O.oo00o00O_2
import o0oOoo00.oO0o0o0.oOooOO0o

class WaterDbViewModel : BaseViewModel() {

    // 最近一次读取到的数据
    private var readState: BodyData? = null

    /** 数据库 **/
    private val dbLazy = lazy { BodyDataStore() }

    @JvmField
    val chapterCount = oOooOO0o<Int>()

    @JvmField
    val pageCount = oOooOO0o<Int>()

    @JvmField
    val readCount = oOooOO0o<Int>()

    @JvmField
    val bookmarkCount = oOooOO0o<Int>()

    init {
        // Subscribing here means the counts start updating as soon as the view model is created.
        observeRecord()
    }

    /** 订阅数据并更新各项数值 **/
    fun observeRecord() {
        addTrackedJob(
            getDatabase()
                .getBodyData()
                .oOoooO0(ooOO0oO.ooOO0oO())
                .o0oo0ooo({
                    // Keeps the latest emission; each count is pushed only when non-null, so a
                    // null field leaves its previous value.
                    readState = it
                    readState?.chapterCount()?.let {
                        getChapterCount().O000000O(it)
                    }
                    readState?.pageCount()?.let {
                        getPageCount().O000000O(it)
                    }
                    readState?.readCount()?.let {
                        getReadCount().O000000O(it)
                    }
                    readState?.bookmarkCount()?.let {
                        getBookmarkCount().O000000O(it)
                    }
                }, oo00o00O_2<Throwable> {})
        )
    }

    fun getChapterCount() = chapterCount

    fun getPageCount() = pageCount

    fun getReadCount() = readCount

    fun getBookmarkCount() = bookmarkCount

    /** 保存数据 **/
    fun saveRecord(data: BodyData) {
        addTrackedJob(
            getDatabase().saveBodyData(data)?.oOoooO0(ooOO0oO.ooOO0oO())?.o0oo0ooo(
                oo00o00O_2<CacheEntry> { ToastUtils.showShortToast("保存成功") },
                oo00o00O_2<Throwable> { ToastUtils.showShortToast("保存失败") }
            )
        )
    }

    /**
     * The store is created on first access and the same instance is reused afterwards.
     */
    fun getDatabase() = dbLazy.value
}
