/*
 * A fragment that carries four mutable page fields, which stay empty strings or false until a
 * caller sets them.
 */
package com.tz.gg.pipe.web

import app.host.BaseFragment

/** The web host's page fragment: the page that [app.web.client.WebNavigator.NavigationParams] name. */
class WebFragment : BaseFragment() {
    var url: String = ""
    var extra: String = ""
    var referer: String = ""
    var hidden: Boolean = false
}
