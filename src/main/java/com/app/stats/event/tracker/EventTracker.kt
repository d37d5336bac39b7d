/*
 * Lazily created singleton that passes event names on to ReportDispatcher.instance; both methods
 * send the name through the same logEvent call.
 */
package com.app.stats.event.tracker

import app.launch.ReportDispatcher

/** Event and page-view reporting of the scenes' pages; hands each event to the app's report dispatcher. */
class EventTracker private constructor() {

    fun logEvent(name: String) {
        ReportDispatcher.instance.logEvent(name)
    }

    fun logPageView(name: String) {
        ReportDispatcher.instance.logEvent(name)
    }

    companion object {
        /**
         * by lazy is synchronized by default, so only one instance is made even if the first calls
         * happen at the same time.
         */
        private val shared by lazy { EventTracker() }

        @JvmStatic
        fun getInstance(): EventTracker = shared
    }
}
