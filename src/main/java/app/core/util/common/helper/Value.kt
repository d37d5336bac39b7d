/*
 * Holds a loaded value of type T as a Resource<T> state.
 */
package app.core.util.common.helper

class Value<T>(val value: T) : Resource<T>()
