/*
 * Each call returns a new GroupHost wrapping the given group.
 */
package app.host.view

import android.view.ViewGroup

object ViewHosts {
internal fun forGroup(group: ViewGroup): GroupHost = GroupHost(group)
}
