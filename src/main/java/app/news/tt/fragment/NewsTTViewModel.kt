package app.news.tt.fragment

import androidx.fragment.app.Fragment
import app.ad.banner.view.AppSettingsStore
import app.base.ui.ApiViewModel
import app.fragment.router.AppContext
import app.logging2.Logger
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
		if (AppSettingsStore.serviceLazy.value ?: false) return

		launch {
			var result: String? = null
			val prefix = ItemModel.Session.firstObserver?.tagPrefix
			if (prefix.isNullOrEmpty()) {
				Logger.TaggedLogger.log(ItemModel.RouteKey, ByteStringDecoder.decode(byteArrayOf(), 226), ByteStringDecoder.decode(byteArrayOf(), 247))
			} else {
				result = repo.getTTConfig(prefix)
				title = result
			}
			// Stores the fetched title, or null when no prefix is available
			AppSettingsStore.save(AppContext.shared.context, result)
		}
	}

	fun buildParams(): DPWidgetNewsParams {
		val params = DPWidgetNewsParams.obtain()
		params.allowDetailShowLock(true)
		params.listener(listener)
		return params
	}

	class NewsEventListener : IDPNewsListener() {
		override fun onDPRefreshFinish() {
			super.onDPRefreshFinish()
			Logger.TaggedLogger.log(ItemModel.RouteKey, ByteStringDecoder.decode(byteArrayOf(), 57), ByteStringDecoder.decode(byteArrayOf(), 181))
		}

		override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
			super.onDPNewsItemClick(map)
			Logger.TaggedLogger.log(ItemModel.RouteKey, AltStringDecoder.decode(byteArrayOf(), 98), ByteStringDecoder.decode(byteArrayOf(), 169))
		}

		override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
			super.onDPVideoPlay(map)
			Logger.TaggedLogger.log(ItemModel.RouteKey, ByteStringDecoder.decode(byteArrayOf(), 162), AltStringDecoder.decode(byteArrayOf(), 6))
		}

		override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
			super.onDPNewsDetailEnter(map)
			Logger.TaggedLogger.log(ItemModel.RouteKey, AltStringDecoder.decode(byteArrayOf(), 89), AltStringDecoder.decode(byteArrayOf(), 214))
		}

		override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
			super.onDPNewsDetailExit(map)
			Logger.TaggedLogger.log(ItemModel.RouteKey, AltStringDecoder.decode(byteArrayOf(), 102), ByteStringDecoder.decode(byteArrayOf(), 96))
		}
	}

	private val listener = NewsEventListener()

	fun createFragment(type: Int): Fragment = (if (type == 1) {
		DPSdk.factory().createNewsOneTab(buildParams())
	} else {
		DPSdk.factory().createNewsTabs(buildParams())
	}).fragment

	companion object
}
