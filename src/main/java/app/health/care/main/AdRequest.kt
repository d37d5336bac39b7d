/*
 * A fixed table of seven drawable resource ids, one per sport. Each property is an Int resource
 * id, not a loaded drawable.
 */
package app.health.care.main

import net.deandroidwk.daectstech.R

/** Icons of the exercise check-in items (ExerciseReminderViewModel). */
object AdRequest {
    val taiChi = R.drawable.health_sport_tai_chi
    val dance = R.drawable.health_sport_dance
    val meditation = R.drawable.health_sport_meditation
    val badminton = R.drawable.health_sport_badminton
    val running = R.drawable.health_sport_running
    val swimming = R.drawable.health_sport_swimming
    val tableTennis = R.drawable.health_sport_table_tennis
}
