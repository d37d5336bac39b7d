package com.dn.cxs.common.entity

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
 */
enum class TaskType {
    GGL,
    PHRASE,
    LOTTERY,//抽奖
    REDPACKET,//红包
    WITHDRAWAL,//提现
    WIDGET,//小组件
    VIDEO;//视频
}
