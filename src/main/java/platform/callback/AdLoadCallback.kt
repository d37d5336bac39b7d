package platform.callback

/** What a web page handler reports to when it attaches a page (WebPageHandler.attachPage). */
interface AdLoadCallback
