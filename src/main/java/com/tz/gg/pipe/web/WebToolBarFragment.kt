/*
 * Keeps the page title as a mutable string, empty until it is set.
 */
package com.tz.gg.pipe.web

import app.host.BaseFragment

/** The web host's toolbar fragment, with the page's title. */
class WebToolBarFragment : BaseFragment() {
    var title: String = ""
}
