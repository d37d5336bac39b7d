/*
 * Pairs two non-null strings and makes the pair parcelable, so it can ride inside Item as its
 * extra field. Both strings are written key first and then value, and createFromParcel reads them
 * back in that order.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable
import app.util.text.codec.strings.StringDecoder

data class KeyValue(
    val key: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }
    override fun describeContents(): Int = 0
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 176) + key + StringDecoder.decode(byteArrayOf(), 107) + value + ")"
    companion object CREATOR : Parcelable.Creator<KeyValue> {
        /**
         * The !! assertions hold because both properties are non-null, so writeToParcel never
         * writes a null string.
         */
        override fun createFromParcel(parcel: Parcel) = KeyValue(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<KeyValue>(size)
    }
}
