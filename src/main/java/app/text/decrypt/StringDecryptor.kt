package app.text.decrypt

/**
 * Hidden-string decryptor: the encrypted bytes are not part of this source, so each call returns
 * a placeholder (the name of the getter, or "StringDecryptor#key").
 */
object StringDecryptor {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "StringDecryptor#$key"

    @JvmStatic
    fun decryptConfigJson(): String = "decryptConfigJson"

    @JvmStatic
    fun unlockCategory(): String = "unlockCategory"

    @JvmStatic
    fun decryptString216(): String = "decryptString216"

    @JvmStatic
    fun decryptString65(): String = "decryptString65"

    @JvmStatic
    fun decryptString66(): String = "decryptString66"

    @JvmStatic
    fun decryptString125(): String = "decryptString125"

    @JvmStatic
    fun decryptString158(): String = "decryptString158"

    @JvmStatic
    fun adParamName(): String = "adParamName"

    @JvmStatic
    fun statusLogPrefix(): String = "statusLogPrefix"

    @JvmStatic
    fun flaggedBoundEvent(): String = "flaggedBoundEvent"

    @JvmStatic
    fun flaggedUnboundEvent(): String = "flaggedUnboundEvent"

    @JvmStatic
    fun scenesPreBoundEvent(): String = "scenesPreBoundEvent"

    @JvmStatic
    fun scenesPreUnboundEvent(): String = "scenesPreUnboundEvent"

    @JvmStatic
    fun decryptString55(): String = "decryptString55"

    @JvmStatic
    fun decryptString180(): String = "decryptString180"

    val showSuccess: String get() = "showSuccess"

    val click: String get() = "click"

    @JvmStatic
    fun decryptBombTalent(): String = "decryptBombTalent"

    @JvmStatic
    fun decryptKneeReveal(): String = "decryptKneeReveal"

    @JvmStatic
    fun decryptLotteryRespect(): String = "decryptLotteryRespect"

    @JvmStatic
    fun preload(): String = "preload"

    @JvmStatic
    fun decryptString161(): String = "decryptString161"

    @JvmStatic
    fun decryptString29(): String = "decryptString29"

    @JvmStatic
    fun decryptString143(): String = "decryptString143"

    @JvmStatic
    fun decryptCloseEvent(): String = "decryptCloseEvent"
}
