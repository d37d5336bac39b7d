package com.dn.cxs.common.entity

import app.main.module.common.tasks.TaskItem2

/** The states of an online red packet as the run home shows them. */
class OnlineRedPacketEntity {
    companion object {
        fun getStatusReceivable(): String = TaskItem2.claimNow()

        fun getStatusWaiting(): String = TaskItem2.counting()

        fun getStatusReceived(): String = TaskItem2.received()
    }
}
