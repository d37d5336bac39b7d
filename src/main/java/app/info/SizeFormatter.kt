/*
 * unitIndex divides by 1024 until the value is below 1024 or the largest unit, GB, is reached.
 * formatValue and formatUnit each run it, so the number and the unit always agree.
 */
package app.info

import java.io.File
import java.util.Locale

/** File sizes as the clean scenes show them (value and unit apart), and the deletion of a file they clean. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB")

    private fun unitIndex(bytes: Long): Int {
        var index = 0
        var value = bytes.toDouble()
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    fun formatValue(bytes: Long): String {
        val index = unitIndex(bytes)
        val value = bytes / Math.pow(1024.0, index.toDouble())
        // Bytes are shown as a whole number and larger units with one decimal. For example, 1536
        // gives index 1, value "1.5" and unit "KB".
        return if (index == 0) bytes.toString() else String.format(Locale.US, "%.1f", value)
    }

    fun formatNumber(bytes: Long): String = formatValue(bytes)

    fun formatUnit(bytes: Long): String = units[unitIndex(bytes)]

    fun formatSize(bytes: Long): CharSequence = formatValue(bytes) + formatUnit(bytes)

    /** Deletes the file at [path]; true when it is gone. */
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        // A missing file also gives false.
        return file.exists() && file.delete()
    }
}
