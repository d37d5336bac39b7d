/*
 * Holds sleep check-in records as start and end time pairs, stored as a Stamp.
 */
package app.sleep.data

import app.store.json.Stamp

/**
 * 睡眠签到数据，包含各段睡眠记录
 */
data class SleepDataBase(val items : ArrayList<SleepEntity>) : Stamp() {

    override fun refresh() {
        super.refresh()
    }

    /**
     * Either time may be null, and endTime can be set in place.
     */
    data class SleepEntity(val startTime : Long?, var endTime : Long?)

}
