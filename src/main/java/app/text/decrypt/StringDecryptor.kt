/*
 * Supplies named texts without reading any data. decrypt builds its text from the key alone, and
 * every other getter returns its own name. Each name is unique within the object, so no two
 * getters return the same text. Every text is the same on each call and each run.
 */
package app.text.decrypt

/**
 * Hidden-string decryptor: the encrypted bytes are not part of this source, so each call returns
 * a placeholder (the name of the getter, or "StringDecryptor#key").
 */
object StringDecryptor {
    /**
     * The bytes are ignored, so only the key tells results apart. Key 42, for example, gives
     * "StringDecryptor#42".
     */
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "StringDecryptor#$key"

    /**
     * JvmStatic lets Java call these getters as static methods on StringDecryptor, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun decryptConfigJson(): String = "decryptConfigJson"

    @JvmStatic
    fun unlockCategory(): String = "unlockCategory"

    /**
     * Numbered getters return their own name with its number, so decryptString216() gives
     * "decryptString216". That number never passes through decrypt, so these texts never match a
     * "StringDecryptor#" text.
     */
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

    /**
     * showSuccess and click are not JvmStatic, so Java reads them through
     * StringDecryptor.INSTANCE.getShowSuccess() and getClick(). Their texts, "showSuccess" and
     * "click", differ from those of showSuccessLabel(), showSuccessEvent() and clickLabel().
     */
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

    @JvmStatic
    fun argumentName(): String = "argumentName"

    /**
     * tagName(), argumentName() and reportEventName() each return the same distinct text on every
     * call, so their results can be compared with equals.
     */
    @JvmStatic
    fun tagName(): String = "tagName"

    @JvmStatic
    fun reportEventName(): String = "reportEventName"

    @JvmStatic
    fun resultLabel(): String = "resultLabel"

    @JvmStatic
    fun showSuccessLabel(): String = "showSuccessLabel"

    @JvmStatic
    fun clickLabel(): String = "clickLabel"

    @JvmStatic
    fun errorLabel(): String = "errorLabel"

    @JvmStatic
    fun closeLabel(): String = "closeLabel"

    @JvmStatic
    fun decryptClassName(): String = "decryptClassName"

    /**
     * splashAdId() and bannerAdId() give "splashAdId" and "bannerAdId". Whatever receives them
     * gets these names as they stand.
     */
    @JvmStatic
    fun splashAdId(): String = "splashAdId"

    @JvmStatic
    fun bannerAdId(): String = "bannerAdId"

    @JvmStatic
    fun bannerShowEvent(): String = "bannerShowEvent"

    @JvmStatic
    fun bannerClickEvent(): String = "bannerClickEvent"

    @JvmStatic
    fun bannerClickDetailEvent(): String = "bannerClickDetailEvent"

    @JvmStatic
    fun bannerClickSummaryEvent(): String = "bannerClickSummaryEvent"

    @JvmStatic
    fun bannerErrorEvent(): String = "bannerErrorEvent"

    @JvmStatic
    fun splashShowEvent(): String = "splashShowEvent"

    @JvmStatic
    fun splashClickEvent(): String = "splashClickEvent"

    @JvmStatic
    fun decryptString171(): String = "decryptString171"

    @JvmStatic
    fun decryptString61(): String = "decryptString61"

    @JvmStatic
    fun decryptString145(): String = "decryptString145"

    @JvmStatic
    fun decryptString212(): String = "decryptString212"

    @JvmStatic
    fun decryptString234(): String = "decryptString234"

    @JvmStatic
    fun decryptString124(): String = "decryptString124"

    @JvmStatic
    fun decryptString199(): String = "decryptString199"

    @JvmStatic
    fun decryptString114(): String = "decryptString114"

    @JvmStatic
    fun decryptString241(): String = "decryptString241"

    @JvmStatic
    fun decryptString162(): String = "decryptString162"

    @JvmStatic
    fun decryptString236(): String = "decryptString236"

    @JvmStatic
    fun decryptString103(): String = "decryptString103"

    @JvmStatic
    fun decryptString118(): String = "decryptString118"

    /**
     * workTag, stepIndexKey and lastRunTimeKey return three distinct texts. Values stored under
     * them therefore never overwrite one another.
     */
    @JvmStatic
    fun workTag(): String = "workTag"

    @JvmStatic
    fun stepIndexKey(): String = "stepIndexKey"

    @JvmStatic
    fun lastRunTimeKey(): String = "lastRunTimeKey"

    @JvmStatic
    fun startMessage(): String = "startMessage"

    @JvmStatic
    fun nextRunLabel(): String = "nextRunLabel"

    @JvmStatic
    fun decryptString170(): String = "decryptString170"

    @JvmStatic
    fun decryptString137(): String = "decryptString137"

    @JvmStatic
    fun decryptString26(): String = "decryptString26"

    @JvmStatic
    fun showSuccessEvent(): String = "showSuccessEvent"

    @JvmStatic
    fun animationName(): String = "animationName"

    /**
     * The close and skip message getters each return a distinct name; for example,
     * skipShowMessage() gives "skipShowMessage".
     */
    @JvmStatic
    fun closeClickMessage(): String = "closeClickMessage"

    @JvmStatic
    fun skipDismissMessage(): String = "skipDismissMessage"

    @JvmStatic
    fun skipShowMessage(): String = "skipShowMessage"

    @JvmStatic
    fun skipCloseMessage(): String = "skipCloseMessage"
}
