/*
 * Declares a single operation, storing a value under a key; looking values up is not part of the
 * contract.
 */
package lib.core.common.mapping

/** A mapping from keys of one type to values of another. */
interface TypedMap<K, V> {
    fun put(key: K, value: V)
}
