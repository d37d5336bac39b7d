/*
 * Models up to four tab entries that Gson reads from JSON; any tab missing from the data stays
 * null. Each TabItem carries a type, SDK settings and a promote id. Equality and hashing cover
 * only type, sdkType, sdkAppid and sdkCode, so promoteId is ignored by both and the two stay
 * consistent.
 */
package ads.config.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.google.gson.annotations.SerializedName as oOoOO00O

class TabsConfig {
    companion object {
        init {
            // Decoded strings are not used
            StringDecoder2.decode(byteArrayOf(), 193)
            StringDecoder.decode(byteArrayOf(), 228)
            StringDecoder.decode(byteArrayOf(), 166)
            StringDecoder2.decode(byteArrayOf(), 235)
            StringDecoder.decode(byteArrayOf(), 15)
            StringDecoder2.decode(byteArrayOf(), 121)
        }
    }

    @oOoOO00O("tab4")
    var tab4: TabItem? = null
        private set

    @oOoOO00O("tab3")
    var tab3: TabItem? = null
        private set

    @oOoOO00O("tab1")
    var tab1: TabItem? = null
        private set

    @oOoOO00O("tab2")
    var tab2: TabItem? = null
        private set

    // ── Nested class ────────────────────────────────────────────────────────
    class TabItem {
        @oOoOO00O("type")
        var type: String = ""
            private set

        @oOoOO00O("sdkType")
        var sdkType: String = ""
            private set

        @oOoOO00O("sdkAppid")
        var sdkAppid: String = ""
            private set

        @oOoOO00O("sdkCode")
        var sdkCode: String = ""
            private set

        /**
         * The JSON key is spelled differently from the property name, and incoming data must match
         * the key.
         */
        @oOoOO00O("promoteld")
        var promoteId: String = ""
            private set

        /**
         * A non-TabItem argument falls to identity equality, which always gives false here.
         */
        override fun equals(other: Any?): Boolean {
            if (other is TabItem) {
                return type == other.type && sdkType == other.sdkType &&
                        sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        /**
         * Uses the usual 31-multiplier combination over the same four fields as equals, so two
         * items differing only in promoteId share a hash.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        /**
         * Labels all five fields, promoteId included, although equality ignores it.
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 61) + type +
                StringDecoder2.decode(byteArrayOf(), 202) + sdkType +
                StringDecoder.decode(byteArrayOf(), 15) + sdkAppid +
                StringDecoder.decode(byteArrayOf(), 34) + sdkCode +
                StringDecoder.decode(byteArrayOf(), 186) + promoteId +
                StringDecoder2.decode(byteArrayOf(), 117)
        }
    }
}
