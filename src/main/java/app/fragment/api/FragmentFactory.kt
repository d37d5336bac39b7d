/*
 * Declares a factory that builds an optional Fragment from a FlowEntry and binds a FragmentState.
 */
package app.fragment.api

import androidx.fragment.app.Fragment
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState

interface FragmentFactory {
    fun createFragment(entry: FlowEntry): Fragment?
    fun bindFragment(state: FragmentState)
}
