/*
 * Lists the coin reward kinds, each tied to the string key the server uses for it in balance and
 * limit answers.
 */
package com.mc.cpyr.running.common.bank

/**
 * The kinds of coin reward the bank keeps a balance and a daily limit for. [value] is the key the
 * app server knows the kind by (the field name in the balance and limit answers).
 */
enum class GoldType(val value: String) {
    AMOUNT("amount"),
    AMOUNT_DAY("amountDay"),
    BONUS("bonus"),
    BUBBLE("bubble"),
    SIGN_IN("signIn"),
    LOTTERY("lottery"),
    SCRATCH_CARD("scratchCard"),
    TURNTABLE("turntable"),
    ANSWER("answer"),
    WALLPAPER("wallpaper"),
    RED_PACKET("redPacket"),
    OPEN_PACK("openPack"),
    LUCKY_STAR("luckyStar"),
    NEWS("news"),
    VIDEO("video"),
    LOGIN_DAILY("loginDaily"),
    DAILY("daily"),
    GOLDEN_EGG("goldenEgg"),
    CHAT("chat"),
    WATCH("watch"),
    STEP1("step1"),
    STEP2("step2"),
    STEP3("step3"),
    EXTRA("extra"),
    /**
     * Its key is isNew, not newUser, so any lookup by value must match that exact string.
     */
    NEW_USER("isNew"),
    STEP_REWARD("stepReward"),
    WELFARE("welfare"),
}
