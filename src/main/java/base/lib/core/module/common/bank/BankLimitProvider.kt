package base.lib.core.module.common.bank

/** A daily limit of one kind of coin reward. */
interface BankLimitProvider {
    /** The shortest time between two rewards, in milliseconds. */
    fun getIntervalTime(): Long

    /** How many rewards of this kind may be taken a day. */
    fun getLimitCount(): Int

    /** The most coins one reward may bring. */
    fun getSingleLimit(): Int

    /** The coins one reward of this kind brings (the step-reward page's cells). */
    val balance: Int
        get() = getSingleLimit()
}
