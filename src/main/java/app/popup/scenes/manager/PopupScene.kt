/*
 * Serves as the base for a popup scene: it keeps one lazily built CacheEntry state and gives
 * default answers that subclasses may override. createState is called once, on the first read of
 * state, and postMessage writes into that same entry.
 */
package app.popup.scenes.manager

import androidx.fragment.app.Fragment
import app.data.model.Callback
import app.core.scenes.ErrorState
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.feed.ui2.FeedFragment
import app.ui.popup.scenes.pre.PopupScenesPreFragment
import scenes.popup.result.PopupScenesResultFragment
import net.deandroidwk.daectstech.R

abstract class PopupScene {
    private var cachedState: CacheEntry? = null

    // 首次访问时通过 createState() 创建并缓存
    val state: CacheEntry
        get() {
            // Later reads return the same entry, so values set through postMessage stay for as
            // long as this scene object lives.
            return cachedState ?: createState().also { cachedState = it }
        }

    abstract fun createState(): CacheEntry

    /**
     * Defaults to true, so the manager filters such a scene only by state.type.
     */
    open fun canShow(param: Any? = null): Boolean = true

    open suspend fun awaitShow(param: Any? = null): Boolean = false


    /**
     * The manager ranks scenes by this value, highest first, so with the default of 0 all scenes
     * tie.
     */
    open fun getTag(): Int = 0

    open fun findFragmentByTag(type: Callback<Fragment, Boolean>): Fragment? {
        return FeedFragment.create(type)
    }

    open fun findFragmentByArgs(type: Callback<Fragment, Boolean>): Fragment? {
        return PopupScenesPreFragment.newInstance(type)
    }

    open fun findFragmentByType(type: Callback<Fragment, Boolean>): Fragment? {
        return PopupScenesResultFragment.newInstance(type)
    }

    open fun getType2(): Int {
        return ErrorState.TYPE_DEFAULT
    }

    open fun getDetail(): AppGroup? = null

    open fun getImageRes(): Int = R.drawable.popup_scene_image

    /** The scene that a step works on; a message it posts shows as the result page's extra text. */
    fun host(): PopupScene = this

    /**
     * Builds the state first if it has not been read yet.
     */
    fun postMessage(message: CharSequence) {
        state.extra = message
    }
}
