/*
 * Wraps a mutable Int with value equality. Two instances are equal when their values match, and
 * hashCode returns the value itself, so IntValue(3) hashes to 3.
 */
package app.home.model

class IntValue(@JvmField var value: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is IntValue)) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value

    override fun toString(): String =
        oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 105) + value +
            oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 129)
}
