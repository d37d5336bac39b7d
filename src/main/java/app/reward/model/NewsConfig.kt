/*
 * Parses string config entries for news into an interval, an amount and a limit. Each value is
 * read again on every call, and the fallbacks are 15, 10 and 400 when an entry is missing or not a
 * whole number. Unlike the bubble and turntable configs, getAmount makes no random draw and
 * returns news_times as it stands. Equality and hashing compare the raw strings.
 */
package app.reward.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.serialization.json.annotation.ConfigKey
import app.service.session.Session

class NewsConfig : BaseConfig(), Session {
    @ConfigKey("news_duration")
    private var newsDuration: String? = null

    @ConfigKey("news_times")
    private var newsTimes: String? = null

    @ConfigKey("news_limit")
    private var newsLimit: String? = null

    override fun getInterval(): Long {
        // The interval comes from news_duration, while news_times feeds getAmount.
        return newsDuration?.toLongOrNull() ?: 15
    }

    override fun getAmount(): Int {
        return newsTimes?.toIntOrNull() ?: 10
    }

    override fun getLimit(): Int {
        return newsLimit?.toIntOrNull() ?: 400
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 109) + newsTimes +
                TextDecoder.decode(byteArrayOf(), 47) + newsDuration +
                StringDecoder.decode(byteArrayOf(), 115) + newsLimit +
                StringDecoder.decode(byteArrayOf(), 191)
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so a fully unset config hashes to 0.
        var result = newsTimes.hashCode()
        result = 31 * result + newsDuration.hashCode()
        result = 31 * result + newsLimit.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsConfig) return false
        return newsDuration == other.newsDuration &&
                newsTimes == other.newsTimes &&
                newsLimit == other.newsLimit
    }

    companion object
}
