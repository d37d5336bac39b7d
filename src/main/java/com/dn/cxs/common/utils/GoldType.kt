/*
 * Maps each reward source to the string key stored in its value, covering daily tasks, games,
 * video, login and three numbered step stages.
 */
package com.dn.cxs.common.utils

/**
 * The constant names and their strings differ in form. For example, NEW_USER holds isNew, so code
 * that matches on the string must use value.
 */
enum class GoldType(val value: String) {
    NEW_USER("isNew"),
    AMOUNT_DAY("amountDay"),
    BONUS("bonus"),
    BUBBLE("bubble"),                       // 泡泡
    STEP_REWARD("stepReward"),              // 计步奖励
    TURNTABLE("turntable"),                 // 转盘
    TURNTABLE_EXTRA("turntableExtra"),      // 转盘额外
    GGL("ggl"),                             // 抽奖

    ANSWER("answer"),                       // 快乐答题
    WALLPAPER("wallpaper"),                 // 壁纸
    EXTRA_BAG("extraBag"),                  // 额外领取现金红包
    OPEN_PACK("openPack"),                  // 拆红包
    LUCKY_STAR("luckyStar"),                //幸运星
    NEWS("news"),
    VIDEO("video"),                         // 看视频赚金币
    LOGIN_DAILY("loginDaily"),              // 每日登录
    GOLDEN_EGG("goldenEgg"),                // 刮金蛋
    CHAT("chat"),
    DAILY("daily"),                          // 金币任务-每日
    WATCH("watch"),
    WELFARE("welfare"),

    STEP1("step1"),
    STEP2("step2"),
    STEP3("step3"),
}
