/*
 * Sealed base of the result states, which Loading and Value extend.
 */
package app.core.util.common.helper

sealed class Resource<T>
