/*
 * Holds the settings for one ad: three constructor values plus display fields that are set after
 * it is built. Only type, clickable and key are written to a Parcel, and they are read back in the
 * same order. Every other property returns at its default after a round trip. Width and height are
 * read from the shared config when the object is built.
 */
package app.popup.scene.flow.route

import android.os.Parcel
import android.os.Parcelable
import app.proxy.config.ConfigHolder
import app.text.common.codec.bytes.StringDecoder2

data class AdParams(
    val type: Int,
    val clickable: Boolean,
    val key: String
) : Parcelable {
    var imageUrl: String? = null
    var title: String? = null
    var text: String = ""
    var description: String? = null
    var url: String? = null

    var label: String = ""

    var shown: Boolean = false
    /**
     * Falls back to 3 when the config or sectionB is null; height falls back to 5 the same way.
     */
    val width = ConfigHolder.instance.getConfig()?.sectionB?.level ?: 3
    val height = ConfigHolder.instance.getConfig()?.sectionB?.priority ?: 5

    var hint: String = ""
    var tag: String = ""

    var extras: Map<String, String>? = null

    var delay: Int = 0


    companion object CREATOR : Parcelable.Creator<AdParams> {
        override fun createFromParcel(parcel: Parcel): AdParams {
            // Any non-zero int reads as true, and a null key string throws here.
            return AdParams(parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdParams?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(if (clickable) 1 else 0)
        parcel.writeString(key)
    }

    // 附加信息的副本，并写入标签
    val extrasWithLabel: Map<String, String>
        get() {
            // Copies first so the caller's extras map is never changed; null extras start from an
            // empty insertion-ordered map, and label overwrites any entry already under that key.
            val map = extras?.toMutableMap() ?: LinkedHashMap<String, String>()
            map[StringDecoder2.xorDecode(byteArrayOf(), 223)] = label
            return map
        }
}
