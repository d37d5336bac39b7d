package app.weather.text

/** An item of a ValueHolder. */
internal class ErrorState
