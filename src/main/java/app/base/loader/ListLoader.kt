package app.base.loader

import app.data.dao.EntryResolver
import app.media.model.MediaItem
import app.proxy.config.AesCipher
import app.util.text.codec.strings.StringDecoder
import com.vellafen.api.db.JunkDatabase
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidParameterSpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class ListLoader : Marker {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidParameterSpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun load(types: List<String>): List<MediaItem> {
        val list = database().resolve(types)
        normalize(list)
        return list
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidParameterSpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun normalize(items: List<MediaItem>?): List<MediaItem>? {
        if (items == null) return items
        for (it in items) {
            val low = it.lyrics
            val high = it.genre
            if (low?.isNotEmpty() == true) {
                it.lyrics = AesCipher.decrypt(low).replace(StringDecoder.decode(byteArrayOf(), 134), "")
            }
            if (!high.isNullOrEmpty()) {
                it.genre =
                    AesCipher.decrypt(high).replace(StringDecoder.decode(byteArrayOf(), 100), "")
            }
        }
        return items
    }

    @JvmField
    val databaseLazy: Lazy<EntryResolver> = lazy { JunkDatabase.getInstance().entryResolver() }
    fun database(): EntryResolver = databaseLazy.value
}
