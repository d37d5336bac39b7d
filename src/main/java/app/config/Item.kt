/*
 * Holds a mutable set of content metadata that can pass between Android components in a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in exactly that sequence. A field added to one side must therefore go at the same position
 * in the other. sourceRef is never written or read, so it is null after a round trip. extra is
 * carried as a nested KeyValue parcelable.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.data.model.ResultCallback2

class Item() : Parcelable, app.media.screen.feature.player.ui.item.ContentItem {
    var type = 0
        fun ignoreLong(value: Long) {}
    var key: String? = null
        fun ignoreString(value: String) {}
    var version: String? = null
        fun ignoreDouble(value: Double) {}
    var description: String? = null
    var author: String? = null
    var tags: List<String>? = null
    var title: String? = null
    var label: String? = null
    var category: String? = null
    var imageUrl: String? = null
    var favorite = false
    @Transient
    var sourceRef: ResultCallback2<TransitionInfo>? = null
    var extra: KeyValue? = null
    /**
     * Non-null, so writeToParcel always writes a real string here, which the !! in
     * createFromParcel relies on.
     */
    var fallbackName: String = StringDecoder.decode(byteArrayOf(), 28)
    var locked = false

    class Holder

    // Every field but the callback is parceled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(key)
        parcel.writeString(version)
        parcel.writeString(description)
        parcel.writeString(author)
        parcel.writeStringList(tags)
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        // Booleans travel as ints 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (favorite) 1 else 0)
        // A null extra is written as a null marker, and readParcelable then returns null.
        parcel.writeParcelable(extra, flags)
        parcel.writeString(fallbackName)
        parcel.writeInt(if (locked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Only type through title appear in the text; label, category, imageUrl, favorite, extra,
     * fallbackName and locked are left out.
     */
    override fun toString(): String = StringDecoder2.decode(byteArrayOf(), 154) + type + StringDecoder2.decode(byteArrayOf(), 58) + key + StringDecoder2.decode(byteArrayOf(), 111) + version + StringDecoder2.decode(byteArrayOf(), 236) + description + StringDecoder2.decode(byteArrayOf(), 228) + author + StringDecoder.decode(byteArrayOf(), 246) + tags + StringDecoder2.decode(byteArrayOf(), 232) + title + ")"
    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item().apply {
                type = parcel.readInt()
                key = parcel.readString()
                version = parcel.readString()
                description = parcel.readString()
                author = parcel.readString()
                // Mirrors writeStringList, so a null tags list comes back as null rather than
                // empty.
                tags = parcel.createStringArrayList()
                title = parcel.readString()
                label = parcel.readString()
                category = parcel.readString()
                imageUrl = parcel.readString()
                favorite = parcel.readInt() != 0
                // KeyValue's class loader is passed so the nested parcelable's class can be
                // resolved.
                extra = parcel.readParcelable(KeyValue::class.java.classLoader)
                // If the reads above drift out of step with the writes, this assertion is where
                // the mismatch is likely to throw.
                fallbackName = parcel.readString()!!
                locked = parcel.readInt() != 0
            }
        }

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
}
