package app.host.view

import android.view.ViewGroup

internal fun forGroup(group: ViewGroup): GroupHost = GroupHost(group)
