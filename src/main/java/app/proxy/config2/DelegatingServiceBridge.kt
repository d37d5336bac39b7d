/*
 * Implements ServiceBridge by forwarding each call to a ServiceBridge looked up through
 * RouterHelper under a decoded route name. When no bridge is found, queries return fallbacks
 * (empty strings, Tag.DEFAULT_TAG, false) and lifecycle and checker calls do nothing. In that case
 * launch and open start the intent with the given context themselves.
 */
package app.proxy.config2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.video.router.RouterHelper
import app.util.text.codec.strings.StringDecoder2

/**
 * Forwards every call to the bridge found through the router; when none is found,
 * intents are started directly.
 */
object DelegatingServiceBridge : ServiceBridge {

	/**
	 * Resolved anew on every access, so each forwarded call does its own router lookup and picks
	 * up a bridge that becomes available later.
	 */
	val delegate : ServiceBridge?
		get() {
			val router = RouterHelper
			return router.navigate<ServiceBridge>(StringDecoder2.decode(byteArrayOf(), 92))
		}

	override fun setup(context: Context) {
		delegate?.setup(context)
	}
	override fun start() {
		delegate?.start()
	}
	override fun getVersion(): String {
		return delegate?.getVersion() ?: ""
	}
	override fun getName(): String {
		return delegate?.getName() ?: ""
	}
	override fun registerChecker(checker: StringIntMap) {
		delegate?.registerChecker(checker)
	}
	override fun unregisterChecker(checker: StringIntMap) {
		delegate?.unregisterChecker(checker)
	}
	override fun getTag(): Tag {
		return delegate?.getTag() ?: Tag.DEFAULT_TAG
	}
	override fun stop() {
		delegate?.stop()
	}
	override fun reset() {
		delegate?.reset()
	}
	override fun isEnabled(): Boolean {
		return delegate?.isEnabled() ?: false
	}
	override fun launch(context: Context, intent: Intent) {
		delegate?.launch(context, intent) ?: run {
			// Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
			// non-Activity context; this assignment replaces any flags already on the intent.
			if (context !is Activity) {
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			}
			context.startActivity(intent)
		}
	}
	override fun open(context: Context, intent: Intent) {
		delegate?.open(context, intent) ?: run {
			if (context !is Activity) {
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			}
			context.startActivity(intent)
		}
	}
	override fun handleActivity(activity: Activity): Boolean {
		return delegate?.handleActivity(activity) ?: false
	}
}
