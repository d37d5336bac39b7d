/*
 * Subclasses override only the callbacks they need; the base bodies are empty, so events not
 * overridden are dropped.
 */
package app.ad.presenter.request

/** Hears an ad page's ad: shown, clicked, closed or failed. Each step does nothing unless overridden. */
open class AdStatusObserver {
    open fun onShowSuccess() {}

    open fun onClick() {}

    open fun onClose() {}

    open fun onError() {}
}
