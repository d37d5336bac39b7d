package app.base.callback.fragment

import androidx.fragment.app.Fragment

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class FragmentState (val title:String, val subtitle:String, val fragment:Fragment){
    var index = 0
    var count = 0
    var offset = 0
    var left = 0
    var right = 0
    var visible = false
    var enabled = false
    var width = 0
    var height = 0
    var selected = false

    fun markDirty(b: Boolean) = Unit

    /** Window layout of the page that a flow factory asks for: full width, dimmed, placed left. */
    var fullWidth = false
    var dimEnabled = false
    var leftAligned = false

    /** The page window's margins, and whether back or a tap outside closes it. */
    var marginLeft = 0
    var marginTop = 0
    var marginRight = 0
    var marginBottom = 0
    var cancelable = true

    fun setRight(fullWidth: Boolean) {
        this.fullWidth = fullWidth
    }

    fun setBottom(dimEnabled: Boolean) {
        this.dimEnabled = dimEnabled
    }

    fun setLeft(leftAligned: Boolean) {
        this.leftAligned = leftAligned
    }

    fun setBounds(left: Int, height: Int ,offset: Int ,width: Int) {
        this.left = left
        this.height = height
        this.offset = offset
        this.width = width
    }


    companion object{
        private val FIRST_KEY = StringDecoder2.decode(byteArrayOf(), 99)
        private val SECOND_KEY = StringDecoder.decode(byteArrayOf(), 118)

        val firstKey: String
            get() = FIRST_KEY
        val secondKey: String
            get() = SECOND_KEY
    }
}
