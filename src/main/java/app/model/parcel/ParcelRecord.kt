/*
 * Holds one record and carries it across Parcels. writeToParcel and the Parcel constructor read
 * and write the ten fields in the same fixed order. Nullable Longs go through writeValue and
 * readValue so a null survives the trip, while duration uses a plain long.
 */
package app.model.parcel

import android.os.Parcel
import android.os.Parcelable

data class ParcelRecord(
    val timestamp: Long? = 0,
    val title: String? = "",
    val subtitle: String? = "",
    val size: Long? = 0,
    val path: String? = "",
    val duration: Long = 0,
    val url: String? = "",
    val label: String? = "",
    val extra: String? = "",
    val tag: String? = null
) : Parcelable {

    /**
     * This read order must match writeToParcel exactly, or every later field gets the wrong value;
     * an as? Long that does not match yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timestamp)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeValue(size)
        parcel.writeString(path)
        parcel.writeLong(duration)
        parcel.writeString(url)
        parcel.writeString(label)
        parcel.writeString(extra)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParcelRecord> {
        override fun createFromParcel(parcel: Parcel): ParcelRecord = ParcelRecord(parcel)

        /**
         * The array starts with every slot null.
         */
        override fun newArray(size: Int): Array<ParcelRecord?> = arrayOfNulls(size)
    }
}
