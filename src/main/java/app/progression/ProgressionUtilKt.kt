/*
 * Computes the last element a stepped progression reaches at or before its end bound, for Long and
 * Int, by shifting end back to the start's residue modulo the step. The modulo helpers keep
 * remainders non-negative, so this also works for negative values and descending steps.
 */
package app.progression

// Last element of the progression running from value towards end with the given step
fun lastLong(value: Long, end: Long, step: Long): Long {
    if (step > 0) {
        // Example: value 0, end 10, step 3 gives difference 1, so the result is 9; a value not
        // below end returns end itself.
        return if (value < end) end - differenceModuloLong(end, value, step) else end
    }
    if (step < 0) {
        // Example: value 10, end 0, step -3 gives difference 1, so the result is 1.
        return if (value > end) end + differenceModuloLong(value, end, -step) else end
    }
    throw IllegalArgumentException("Step is zero.")
}

fun differenceModuloLong(value: Long, end: Long, step: Long): Long =
    modulo(modulo(value, step) - modulo(end, step), step)


fun lastInt(value: Int, end: Int, step: Int): Int {
    if (step > 0) {
        return if (value < end) end - differenceModulo(end, value, step) else end
    }
    if (step < 0) {
        return if (value > end) end + differenceModulo(value, end, -step) else end
    }
    throw IllegalArgumentException("Step is zero.")
}

fun differenceModulo(first: Int, second: Int, modulus: Int): Int =
    modulo(modulo(first, modulus) - modulo(second, modulus), modulus)

// Adds the modulus back when the remainder comes out negative
fun modulo(value: Long, modulus: Long): Long {
    val remainder = value % modulus
    return if (remainder < 0L) remainder + modulus else remainder
}

fun modulo(value: Int, modulus: Int): Int {
    val remainder = value % modulus
    return if (remainder < 0) remainder + modulus else remainder
}
