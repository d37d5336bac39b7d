/*
 * Builds news feed fragments from the DPSdk widget factory and prepares the SDK before they are
 * shown. requestTitle does nothing once DpInitializer reports success. Otherwise it launches a
 * coroutine that looks up a title through NewsConfigRepository using the first observer's tag
 * prefix, then passes that result to DpInitializer.init. Every fragment made by createFragment
 * gets params from buildParams, so all of them report feed events to one shared NewsEventListener.
 */
package app.news.tt.fragment

import androidx.fragment.app.Fragment
import app.ad.banner.view.DpInitializer
import app.base.ui.ApiViewModel
import app.fragment.router.AppContext
import app.logging2.log
import app.media.screen.Session
import app.media.screen.ItemModel
import app.news.data.NewsConfigRepository
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.ByteStringDecoder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener

class NewsTTViewModel : ApiViewModel() {
	var title: String? = null
		private set

	private val repo by lazy { NewsConfigRepository() }

	fun requestTitle() {
		// A null init result counts as not yet initialized, so the request still runs.
		if (DpInitializer.getInitResult().value ?: false) return

		launch {
			var result: String? = null
			val prefix = Session.instance.getFirstObserver()?.tagPrefix
			if (prefix.isNullOrEmpty()) {
				// With no prefix, result stays null and title is left unchanged, but init below
				// still runs with null.
				ItemModel.RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 226), ByteStringDecoder.decode(byteArrayOf(), 247))
			} else {
				result = repo.getTTConfig(prefix)
				title = result
			}
			// Stores the fetched title, or null when no prefix is available
			DpInitializer.init(AppContext.shared.context, result)
		}
	}

	fun buildParams(): DPWidgetNewsParams {
		val params = DPWidgetNewsParams.obtain()
		params.allowDetailShowLock(true)
		params.listener(listener)
		return params
	}

	/**
	 * Each callback first runs the SDK's default handler, then logs a fixed pair of decoded
	 * strings; the event maps are never read.
	 */
	class NewsEventListener : IDPNewsListener() {
		override fun onDPRefreshFinish() {
			super.onDPRefreshFinish()
			ItemModel.RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 57), ByteStringDecoder.decode(byteArrayOf(), 181))
		}

		override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
			super.onDPNewsItemClick(map)
			ItemModel.RouteKey.log(AltStringDecoder.decode(byteArrayOf(), 98), ByteStringDecoder.decode(byteArrayOf(), 169))
		}

		override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
			super.onDPVideoPlay(map)
			ItemModel.RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 162), AltStringDecoder.decode(byteArrayOf(), 6))
		}

		override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
			super.onDPNewsDetailEnter(map)
			ItemModel.RouteKey.log(AltStringDecoder.decode(byteArrayOf(), 89), AltStringDecoder.decode(byteArrayOf(), 214))
		}

		override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
			super.onDPNewsDetailExit(map)
			ItemModel.RouteKey.log(AltStringDecoder.decode(byteArrayOf(), 102), ByteStringDecoder.decode(byteArrayOf(), 96))
		}
	}

	/**
	 * Only one instance exists per view model, and it is shared by every params object that
	 * buildParams returns.
	 */
	private val listener = NewsEventListener()

	/**
	 * A type of 1 gives a single-tab news fragment; any other value, including 0, gives the
	 * multi-tab one.
	 */
	fun createFragment(type: Int): Fragment = (if (type == 1) {
		DPSdk.factory().createNewsOneTab(buildParams())
	} else {
		DPSdk.factory().createNewsTabs(buildParams())
	}).fragment

	companion object
}
