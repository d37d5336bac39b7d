/*
 * Pairs a day's step count and goal with a reached flag and date.
 */
package app.step.model

data class DailyStepRecord(var reached: Boolean, val goal: Int, val steps: Int, val date: Long)
