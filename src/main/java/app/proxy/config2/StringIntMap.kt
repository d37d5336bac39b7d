/*
 * Declares a TypedMap keyed by String with Int values and adds no members of its own. The
 * companion's initializer makes eight decoder calls, alternating between two decoder functions,
 * when the companion class is first initialized.
 */
package app.proxy.config2

import lib.core.common.mapping.TypedMap
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0 as StringDecoder
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO as StringDecoder2

interface StringIntMap : TypedMap<String, Int> {

    companion object Registry {

        init {
            // The decoded values are not kept.
            StringDecoder.oOooooo0(byteArrayOf(), 71)
            StringDecoder2.oOooooo0(byteArrayOf(), 130)
            StringDecoder2.oOooooo0(byteArrayOf(), 146)
            StringDecoder.oOooooo0(byteArrayOf(), 137)
            StringDecoder2.oOooooo0(byteArrayOf(), 175)
            StringDecoder.oOooooo0(byteArrayOf(), 78)
            StringDecoder.oOooooo0(byteArrayOf(), 67)
            StringDecoder2.oOooooo0(byteArrayOf(), 12)
        }
    }
}
