package app.base.loader

import app.media.model.MediaItem
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidParameterSpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class ListNormalizer : Marker {
    companion object {
        private val instanceLazy: Lazy<ListNormalizer> = lazy { ListNormalizer() }
        fun getInstance(): ListNormalizer = instanceLazy.value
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
    fun load(genres: List<String>): List<MediaItem> {
        return processor.load(genres)
    }

    @JvmField
    val processor = ListLoader()
}
