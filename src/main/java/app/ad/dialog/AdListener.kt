package app.ad.dialog

/** Callbacks for ad lifecycle events. */
interface AdListener {
    fun onAdLoaded()
    fun onAdOpened()
    /** Fired when the ad was clicked. */
    fun onClick()
    /** Fired when the ad was closed. */
    fun onClose()
    fun onError(message: String)
    fun onAdLeftApplication()
    fun onAdImpression()
    fun onAdRefresh()
    /** Returns true unless overridden. */
    fun onAdShow(): Boolean {
        return true
    }
}
