/*
 * Wraps a LifeHolder as a LifeNode; releasing it recycles the holder, and entering does nothing.
 */
package app.ui.support

import app.ui.LifeHolder
import app.ui.LifeNode

class HolderNode(override val data: LifeHolder) : LifeNode<LifeHolder>() {
    override fun onEnter(value: Any?) {}
    override fun release(value: Any?) {
        data.recycle()
    }
}
