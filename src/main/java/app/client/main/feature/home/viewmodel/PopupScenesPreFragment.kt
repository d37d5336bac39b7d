/*
 * Backs a home screen with four observable integer holders that are filled from one feed request,
 * and sends paging requests whose outcome shows only as a toast. Construction starts loadData at
 * once. Its success handler keeps the returned PagingParams in model and copies page, pageSize,
 * offset and total into the like, comment, share and view holders, in that order. Callers read the
 * holders through the four getters.
 */
package app.client.main.feature.home.viewmodel

import app.common.base.BaseViewModel
import app.core.util.common.helper.ToastUtils
import app.feature.home.api.HomeApi
import app.feature.home.model.PagingParams
import app.framework.core.base.data.cache.CacheEntry
import app.util.text.codec.strings.StringDecoder2
import app.util.text.codec.strings.StringDecoder
import o00O0O0O.oOooooo0.oOooooo0.oOooooo0.oO0O0oo0.ooOO0oO
import o00O0O0O.oOooooo0.oOooooo0.oo00o00O.oo00o00O_2
import o0oOoo00.oO0o0o0.oOooOO0o

class PopupScenesPreFragment : BaseViewModel() {

    private var model: PagingParams? = null
    /**
     * Created on first access, and the loadData call in the init block is that first access, so
     * this declaration must stay above init.
     */
    private val apiLazy = lazy { HomeApi() }

    private val repository: HomeApi
        get() = apiLazy.value

    fun getLikeCount(): oOooOO0o<Int> {
        return likeCount
    }

    private val likeCount = oOooOO0o<Int>()
    fun getCommentCount(): oOooOO0o<Int> {
        return commentCount
    }

    private val commentCount = oOooOO0o<Int>()

    fun getShareCount(): oOooOO0o<Int> {
        return shareCount
    }

    private val shareCount = oOooOO0o<Int>()
    fun getViewCount(): oOooOO0o<Int> {
        return viewCount
    }

    private val viewCount = oOooOO0o<Int>()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every holder above
     * already exists when loadData runs here.
     */
    init {
       loadData()
    }

    fun loadData() {
        addTrackedJob(
            repository.createFeed()
                .oOoooO0(ooOO0oO.ooOO0oO())
                .o0oo0ooo(
                    oo00o00O_2<PagingParams?> { t ->
                        model = t
                        // Each field is copied only when it is non-null, so a missing field leaves
                        // that holder's earlier value. For example, page 2 with a null total
                        // updates likeCount but not viewCount.
                        if (model?.page != null) getLikeCount().O000000O(model?.page!!)
                        if (model?.pageSize != null) getCommentCount().O000000O(model?.pageSize!!)
                        if (model?.offset != null) getShareCount().O000000O(model?.offset!!)
                        if (model?.total != null) getViewCount().O000000O(model?.total!!)
                    },
                    oo00o00O_2<Throwable> { throwable ->
                    })
        )
    }


    /**
     * The returned CacheEntry is not used; success and failure each only show a different toast.
     */
    fun loadPage(pagingParams: PagingParams) {
        addTrackedJob(
            repository.loadPage(pagingParams)
                ?.oOoooO0(ooOO0oO.ooOO0oO())
                ?.o0oo0ooo(
                    oo00o00O_2<CacheEntry?> { t ->
                        ToastUtils.showShortToast(StringDecoder.decode(byteArrayOf(), 181))

                    },
                    oo00o00O_2<Throwable> { throwable ->
                        ToastUtils.showShortToast(StringDecoder2.decode(byteArrayOf(), 11))
                    })
        )
    }
}
