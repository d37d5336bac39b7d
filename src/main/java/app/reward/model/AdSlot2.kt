/*
 * Holds one record of reward and ad counters that Gson fills from JSON, matching each property to
 * the key named in its SerializedName annotation. Most properties are nullable Int or String and
 * stay null when their key is absent. The class defines value equality by hand: equals and
 * hashCode read the same 28 properties, including the private loginDate, so two instances built
 * from identical JSON compare equal and hash alike. toString joins decoded label text with every
 * property value in declaration order.
 */
package app.reward.model

import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName

class AdSlot2 {

    /**
     * loginDate is private and has no accessor, so outside code cannot read it. It still takes
     * part in equals, hashCode and toString, and Gson writes it through reflection on the field.
     */
    @SerializedName("loginDate")
    private var loginDate: String? = null
    /**
     * The private setter only limits Kotlin callers. Gson assigns the backing field directly, so
     * loginDay, amount and dailyReward are still filled from JSON while other code can only read
     * them.
     */
    @SerializedName("loginDay")
    var loginDay: Int? = null
        private set
    @SerializedName("amount")
    var amount: String? = null
        private set
    @SerializedName("isNew")
    var isNew: String? = null
    @SerializedName("amountDay")
    var amountDay: String? = null

    /**
     * These counters are typed Int, unlike the String properties above, so each holds the parsed
     * number, or null when the key is missing.
     */
    @SerializedName("bonus")
    var bonus: Int? = null
    @SerializedName("bubble")
    var bubble: Int? = null
    @SerializedName("stepReward")
    var stepReward: Int? = null
    @SerializedName("turntable")
    var turntable: Int? = null
    @SerializedName("turntableExtra")
    var turntableExtra: Int? = null
    @SerializedName("ggl")
    var ggl: Int? = null
    @SerializedName("answer")
    var answer: Int? = null
    @SerializedName("wallpaper")
    var wallpaper: Int? = null
    @SerializedName("extraBag")
    var extraBag: Int? = null
    @SerializedName("openPack")
    var openPack: Int? = null
    @SerializedName("luckyStar")
    var luckyStar: Int? = null
    @SerializedName("loginDaily")
    var loginDaily: Int? = null

    @SerializedName("news")
    var news: Int? = null
    @SerializedName("video")
    var video: Int? = null
    @SerializedName("daily")
    var daily: Int? = null
    @SerializedName("goldenEgg")
    var goldenEgg: Int? = null
    @SerializedName("chat")
    var chat: Int? = null
    @SerializedName("watch")
    var watch: Int? = null
    @SerializedName("videoDaily")
    var videoDaily: String? = null

    /**
     * Like amount, dailyReward is a String with a private setter, so only Gson or code inside this
     * class can change it after construction.
     */
    @SerializedName("dailyReward")
    var dailyReward: String? = null
        private set

    @SerializedName("step1")
    var step1: Int? = null
    @SerializedName("step2")
    var step2: Int? = null
    @SerializedName("step3")
    var step3: Int? = null

    /**
     * Compares every property one by one and returns false at the first mismatch, so the order of
     * checks affects only speed, not the result. Two nulls count as equal because Kotlin's != on
     * nullable values is null-aware.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check smart-casts other to AdSlot2, which lets the following lines read all its
        // properties, including the private loginDate.
        if (other !is AdSlot2) return false

        if (loginDate != other.loginDate) return false
        if (loginDay != other.loginDay) return false
        if (amount != other.amount) return false
        if (isNew != other.isNew) return false
        if (amountDay != other.amountDay) return false
        if (bonus != other.bonus) return false
        if (bubble != other.bubble) return false
        if (stepReward != other.stepReward) return false
        if (turntable != other.turntable) return false
        if (turntableExtra != other.turntableExtra) return false
        if (ggl != other.ggl) return false
        if (answer != other.answer) return false
        if (wallpaper != other.wallpaper) return false
        if (extraBag != other.extraBag) return false
        if (openPack != other.openPack) return false
        if (luckyStar != other.luckyStar) return false
        if (loginDaily != other.loginDaily) return false
        if (news != other.news) return false
        if (video != other.video) return false
        if (daily != other.daily) return false
        if (goldenEgg != other.goldenEgg) return false
        if (chat != other.chat) return false
        if (watch != other.watch) return false
        if (videoDaily != other.videoDaily) return false
        if (dailyReward != other.dailyReward) return false
        if (step1 != other.step1) return false
        if (step2 != other.step2) return false
        if (step3 != other.step3) return false

        return true
    }

    /**
     * Folds the same 28 properties that equals compares, in the same order, so equal objects
     * always give equal hash codes. A null property contributes 0.
     */
    override fun hashCode(): Int {
        // Worked case: with only step3 = 5 and everything else null, every earlier step multiplies
        // 0 by 31, so the result is 5. With only step2 = 5 it is 5 * 31 = 155. Larger values wrap
        // around on Int overflow rather than failing.
        var result = loginDate?.hashCode() ?: 0
        result = 31 * result + (loginDay?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (amountDay?.hashCode() ?: 0)
        result = 31 * result + (bonus?.hashCode() ?: 0)
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + (stepReward?.hashCode() ?: 0)
        result = 31 * result + (turntable?.hashCode() ?: 0)
        result = 31 * result + (turntableExtra?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (wallpaper?.hashCode() ?: 0)
        result = 31 * result + (extraBag?.hashCode() ?: 0)
        result = 31 * result + (openPack?.hashCode() ?: 0)
        result = 31 * result + (luckyStar?.hashCode() ?: 0)
        result = 31 * result + (loginDaily?.hashCode() ?: 0)
        result = 31 * result + (news?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (daily?.hashCode() ?: 0)
        result = 31 * result + (goldenEgg?.hashCode() ?: 0)
        result = 31 * result + (chat?.hashCode() ?: 0)
        result = 31 * result + (watch?.hashCode() ?: 0)
        result = 31 * result + (videoDaily?.hashCode() ?: 0)
        result = 31 * result + (dailyReward?.hashCode() ?: 0)
        result = 31 * result + (step1?.hashCode() ?: 0)
        result = 31 * result + (step2?.hashCode() ?: 0)
        result = 31 * result + (step3?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text by alternating a decoded label with each property, in declaration order, and
     * ends with one more decoded piece. A null property is written as the text null.
     */
    override fun toString(): String {
        // StringDecoder and SecondaryStringDecoder name the same imported class, the second only
        // under an alias, so switching between them never changes which decoder runs. Each call
        // passes a byte array and an Int.
        return StringDecoder.decode(byteArrayOf(), 44) + loginDate +
            StringDecoder.decode(byteArrayOf(), 117) + loginDay +
            SecondaryStringDecoder.decode(byteArrayOf(), 250) + amount +
            SecondaryStringDecoder.decode(byteArrayOf(), 125) + isNew +
            StringDecoder.decode(byteArrayOf(), 77) + amountDay +
            StringDecoder.decode(byteArrayOf(), 191) + bonus +
            SecondaryStringDecoder.decode(byteArrayOf(), 169) + bubble +
            SecondaryStringDecoder.decode(byteArrayOf(), 1) + stepReward +
            SecondaryStringDecoder.decode(byteArrayOf(), 188) + turntable +
            StringDecoder.decode(byteArrayOf(), 128) + turntableExtra +
            StringDecoder.decode(byteArrayOf(), 4) + ggl +
            SecondaryStringDecoder.decode(byteArrayOf(), 253) + answer +
            StringDecoder.decode(byteArrayOf(), 210) + wallpaper +
            StringDecoder.decode(byteArrayOf(), 221) + extraBag +
            SecondaryStringDecoder.decode(byteArrayOf(), 90) + openPack +
            StringDecoder.decode(byteArrayOf(), 140) + luckyStar +
            StringDecoder.decode(byteArrayOf(), 216) + loginDaily +
            SecondaryStringDecoder.decode(byteArrayOf(), 100) + news +
            SecondaryStringDecoder.decode(byteArrayOf(), 38) + video +
            SecondaryStringDecoder.decode(byteArrayOf(), 59) + daily +
            SecondaryStringDecoder.decode(byteArrayOf(), 109) + goldenEgg +
            StringDecoder.decode(byteArrayOf(), 34) + chat +
            StringDecoder.decode(byteArrayOf(), 132) + watch +
            SecondaryStringDecoder.decode(byteArrayOf(), 32) + videoDaily +
            StringDecoder.decode(byteArrayOf(), 89) + dailyReward +
            SecondaryStringDecoder.decode(byteArrayOf(), 217) + step1 +
            StringDecoder.decode(byteArrayOf(), 161) + step2 +
            SecondaryStringDecoder.decode(byteArrayOf(), 253) + step3 +
            StringDecoder.decode(byteArrayOf(), 200)
    }


}
