/*
 * Subscribes at construction to the body-data stream of a lazily created BodyDataStore, keeps the
 * latest BodyData, and copies its gender, birth, height and weight into chapterCount, pageCount,
 * readCount and bookmarkCount on the main thread. Saving goes through the same store and reports
 * the outcome with a short toast. Both subscriptions are registered through addTrackedJob.
 */
package app.water.db.viewmodel

import app.base.framework.core.storage.prefs.CacheEntry
import app.common.base.BaseViewModel
import app.core.util.common.helper.ToastUtils
import oOooooo.oOooooo.oOooooo0.oOooooo0.oOooooo.oOooooo0.BodyData
import app.body.store.BodyDataStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as ooOO0oO
import io.reactivex.rxjava3.functions.Consumer as oo00o00O_2
import androidx.lifecycle.MutableLiveData as oOooOO0o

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
        // Calling observeRecord again adds a second subscription instead of replacing this one.
        observeRecord()
    }

    /** 订阅数据并更新各项数值 **/
    fun observeRecord() {
        // observeOn delivers on the main thread, which setValue needs; the empty error consumer
        // swallows failures, and after an error no further values arrive.
        addTrackedJob(
            getDatabase()
                .getBodyData()
                .observeOn(ooOO0oO.mainThread())
                .subscribe({
                    readState = it
                    // A null field is skipped, so its LiveData keeps its previous value; a record
                    // with null weight leaves bookmarkCount unchanged.
                    readState?.gender?.let {
                        getChapterCount().setValue(it)
                    }
                    readState?.birth?.let {
                        getPageCount().setValue(it)
                    }
                    readState?.height?.let {
                        getReadCount().setValue(it)
                    }
                    readState?.weight?.let {
                        getBookmarkCount().setValue(it)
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
        // If saveBodyData returns null, the safe calls pass null to addTrackedJob and no toast is
        // shown.
        addTrackedJob(
            getDatabase().saveBodyData(data)?.observeOn(ooOO0oO.mainThread())?.subscribe(
                oo00o00O_2<CacheEntry> { ToastUtils.showShortToast("保存成功") },
                oo00o00O_2<Throwable> { ToastUtils.showShortToast("保存失败") }
            )
        )
    }

    fun getDatabase() = dbLazy.value
}
