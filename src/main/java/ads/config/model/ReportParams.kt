/*
 * Holds report flags and values mapped from the JSON keys named in the annotations, and answers
 * yes/no questions by comparing single fields against decoded constants. Twelve fields use
 * SerializedName keys and three use ParamName instead. equals and hashCode cover all fifteen
 * fields, so two instances match only when every field matches, while toString prints only ten of
 * them.
 */
package ads.config.model

import com.google.gson.annotations.SerializedName
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

/**
 * 上报参数
 */
class ReportParams {
    @SerializedName(value = "tool")
    val toolValue: String? = null

    @ParamName(value = "n1")
    val n1Value: String? = null

    @ParamName(value = "o1")
    private var o1Value: String? = null

    @SerializedName(value = "phone")
    private var phoneValue: String? = null

    @SerializedName(value = "ggl")
    private var gglValue: String? = null

    @SerializedName(value = "ccy")
    private var ccyValue: String? = null

    @SerializedName(value = "wd")
    private var wdValue: String? = null

    @SerializedName(value = "lottery")
    private var lotteryValue: String? = null

    @SerializedName(value = "yx")
    val yxValue: String? = null

    @ParamName(value = "p1")
    private val p1Value: String? = null

    @SerializedName(value = "csy")
    private var csyValue: String? = null

    @SerializedName(value = "r_enable")
    private var enableFlag:String? = null

    @SerializedName(value = "r_enable2")
    private var enable2Flag:String? = null

    @SerializedName(value = "r_report")
    private var reportKey:String? = null

    @SerializedName(value = "c_enable")
    private var cEnableFlag:String? = null

    /**
     * Uses Kotlin ==, so this is an exact, case-sensitive string match with no trimming.
     */
    fun hasCcy(): Boolean {
        return ccyValue == StringDecoder.decode(byteArrayOf(), 99)
    }

    fun hasReportKey(): Boolean {
        // an empty key never matches
        return (if (!reportKey.isNullOrEmpty()) reportKey else null) == ByteStringDecoder.decode(byteArrayOf(), 161)
    }

    fun hasGglValue(): Boolean {
        return gglValue == StringDecoder.decode(byteArrayOf(), 116)
    }

    /**
     * Only null is treated as missing here; an empty string falls through to the comparison,
     * unlike in hasReportKey.
     */
    fun hasEnableFlag(): Boolean {
        // a missing flag counts as enabled
        return enableFlag == null || enableFlag == ByteStringDecoder.decode(byteArrayOf(), 70)
    }

    /**
     * Same default-on rule as hasEnableFlag, applied to the r_enable2 key.
     */
    fun hasEnable2Flag(): Boolean {
        return enable2Flag == null || enable2Flag == ByteStringDecoder.decode(byteArrayOf(), 242)
    }

    fun hasP1Value(): Boolean {
        return p1Value == StringDecoder.decode(byteArrayOf(), 5)
    }

    fun hasLotteryValue(): Boolean {
        return lotteryValue == StringDecoder.decode(byteArrayOf(), 87)
    }

    /**
     * Leaves out wdValue and the four flag fields, and prints a null field as the text null
     * because the values are concatenated directly.
     */
    override fun toString(): String {

        return (StringDecoder.decode(byteArrayOf(), 60) + toolValue +
                StringDecoder.decode(byteArrayOf(), 17) + n1Value +
                ByteStringDecoder.decode(byteArrayOf(), 252) + o1Value +
                ByteStringDecoder.decode(byteArrayOf(), 204) + phoneValue +
                StringDecoder.decode(byteArrayOf(), 167) + lotteryValue +
                ByteStringDecoder.decode(byteArrayOf(), 50) + gglValue +
                StringDecoder.decode(byteArrayOf(), 124) + ccyValue +
                ByteStringDecoder.decode(byteArrayOf(), 126) + yxValue +
                ByteStringDecoder.decode(byteArrayOf(), 236) + p1Value +
                StringDecoder.decode(byteArrayOf(), 157) + csyValue)
    }

    /**
     * Compares the private fields and the flags too, including those toString omits; a field that
     * is null on one side and set on the other makes the instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportParams) return false
        // The negated OR chain is true only when none of the fifteen pairs differ.
        return !(toolValue != other.toolValue || n1Value != other.n1Value || o1Value != other.o1Value ||
                phoneValue != other.phoneValue || gglValue != other.gglValue || ccyValue != other.ccyValue ||
                wdValue != other.wdValue || lotteryValue != other.lotteryValue || yxValue != other.yxValue ||
                p1Value != other.p1Value || csyValue != other.csyValue
                || enableFlag!=other.enableFlag
                || enable2Flag!=other.enable2Flag
                || reportKey!=other.reportKey
                || cEnableFlag!=other.cEnableFlag
                )
    }

    /**
     * Folds every field in the same order as equals with the usual 31 multiplier, treating null as
     * 0, so equal instances hash alike; for example, with only toolValue set to "a" the result is
     * 97 times 31 to the 14th power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = toolValue?.hashCode() ?: 0
        result = 31 * result + (n1Value?.hashCode() ?: 0)
        result = 31 * result + (o1Value?.hashCode() ?: 0)
        result = 31 * result + (phoneValue?.hashCode() ?: 0)
        result = 31 * result + (gglValue?.hashCode() ?: 0)
        result = 31 * result + (ccyValue?.hashCode() ?: 0)
        result = 31 * result + (wdValue?.hashCode() ?: 0)
        result = 31 * result + (lotteryValue?.hashCode() ?: 0)
        result = 31 * result + (yxValue?.hashCode() ?: 0)
        result = 31 * result + (p1Value?.hashCode() ?: 0)
        result = 31 * result + (csyValue?.hashCode() ?: 0)
        result = 31 * result + (enableFlag?.hashCode() ?: 0)
        result = 31 * result + (enable2Flag?.hashCode() ?: 0)
        result = 31 * result + (reportKey?.hashCode() ?: 0)
        result = 31 * result + (cEnableFlag?.hashCode() ?: 0)
        return result
    }
}
