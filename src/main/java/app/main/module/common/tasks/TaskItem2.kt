/*
 * Mutable record of one red packet; because type and time are constructor vars, equals and
 * hashCode change when they do. redPacketId and openTime read id and time, and the companion
 * functions return the state strings that type is compared with.
 */
package app.main.module.common.tasks

/**
 * One timed online red packet: its id, its state ([type]) and [time], the epoch second from
 * which its wait is counted. The states: received, ready to claim, counting down (waiting) and
 * pending (not yet open, e.g. until tomorrow).
 */
data class TaskItem2(val id: String, var type: String, var time: Long = 0L) {

    val redPacketId: String
        get() = id

    val openTime: Long
        get() = time

    companion object {
        const val typeDone = "received"
        const val typeReady = "ready"
        const val typeWaiting = "waiting"
        const val typePending = "pending"

        fun received(): String = typeDone
        fun claimNow(): String = typeReady
        fun counting(): String = typeWaiting
        fun pending(): String = typePending
    }
}
