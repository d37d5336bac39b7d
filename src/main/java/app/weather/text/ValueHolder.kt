/*
 * Abstract base that holds an optional raw value alongside optional ErrorState items.
 */
package app.weather.text

internal abstract class ValueHolder<Raw> {
    var value: Raw? = null

    var items: List<ErrorState>? = null
}
