package app.network.weather

import app.lib.json.annotations.ConfigKey

/**
 * date has a private setter, so only the JSON mapping assigns it.
 */
open class DateBase {

    @ConfigKey("date")
    var date: String = ""
        private set
}
