/*
 * Holds twenty raw configuration strings, each bound to a key by @ConfigKey, and turns them into
 * typed objects on demand. Each parse method passes one field to the shared Gson and returns the
 * typed result. If parsing throws, it logs the exception message through logger and returns null.
 * Nothing is cached, so every call re-reads the field and runs Gson again; callers that need a
 * value more than once should keep the result. The watch string is handed out as it is, without
 * parsing.
 */
package app.reward.model

import com.google.gson.Gson
import app.logging.LogManager
import app.core.AppHolder
import app.config.ConfigKey
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * As a data class, its equals, hashCode and copy work on the raw strings, never on any parsed
 * form.
 */
data class ActivityConfig(
    @ConfigKey("answer") private var answer: String?,
    @ConfigKey("appid") private var appid: String?,
    @ConfigKey("bonus") private var bonus: String?,
    @ConfigKey("bubble") private var bubble: String?,
    @ConfigKey("extraBag") private var extraBag: String?,
    @ConfigKey("ggl") private var ggl: String?,
    @ConfigKey("loginDaily") private var loginDaily: String?,
    @ConfigKey("luckyStar") private var luckyStar: String?,
    @ConfigKey("newPack") private var newPack: String?,
    @ConfigKey("news") private var news: String?,
    @ConfigKey("openPack") private var openPack: String?,
    @ConfigKey("stepReward") private var stepReward: String?,
    @ConfigKey("turntable") private var turntable: String?,
    @ConfigKey("turntableExtra") private var turntableExtra: String?,
    @ConfigKey("video") private var video: String?,
    @ConfigKey("goldenEgg") private var goldenEgg: String?,
    @ConfigKey("chat") private var chat: String?,
    @ConfigKey("watch") private var watch: String?,
    @ConfigKey("wallpaper") private var wallpaper: String?,
    @ConfigKey("welfare") private var welfare: String?,
) {

    /**
     * Returns the stored string unchanged; unlike the parse methods it does no JSON work, so a
     * malformed value reaches the caller as is.
     */
    fun getWatch(): String? {
        return watch
    }

    fun parseVideo(): VideoConfig? {
        return try {
            // Gson returns null for a null input string without throwing, so a null result can
            // mean either an absent field or a failed parse.
            gson.fromJson(video, VideoConfig::class.java)
        } catch (ex: Exception) {
            // The log line is a decoded prefix, then the exception message, then a closing
            // bracket. The exception is swallowed here, not rethrown.
            logger.error(StringDecoder2.decode(byteArrayOf(), 210) + ex.message + "]")
            null
        }
    }

    /**
     * Reads the goldenEgg field, not video, and yields a GoldenEggConfig.
     */
    fun parseVideoEvent(): GoldenEggConfig? {
        return try {
            gson.fromJson(goldenEgg, GoldenEggConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 138) + ex.message + "]")
            null
        }
    }

    /**
     * Reads the chat field and yields a ChatConfig.
     */
    fun parseVideoReward(): ChatConfig? {
        return try {
            gson.fromJson(chat, ChatConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 231) + ex.message + "]")
            null
        }
    }

    fun parseWallpaper(): WallpaperConfig? {
        return try {
            gson.fromJson(wallpaper, WallpaperConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 4) + ex.message + "]")
            null
        }
    }

    fun parseWelfare(): CoinConfig? {
        return try {
            gson.fromJson(welfare, CoinConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 47) + ex.message + "]")
            // This catch also prints the stack trace, as parseAnswer's does; the other parsers log
            // only the message.
            ex.printStackTrace()
            null
        }
    }

    fun parseBonus(): BonusConfig? {
        return try {
            gson.fromJson(bonus, BonusConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 132) + ex.message + "]")
            null
        }
    }

    fun parseLoginDaily(): LoginDailyConfig? {
        return try {
            gson.fromJson(loginDaily, LoginDailyConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 148) + ex.message + "]")
            null
        }
    }

    fun parseTurntable(): TurntableConfig? {
        return try {
            gson.fromJson(turntable, TurntableConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 252) + ex.message + "]")
            null
        }
    }

    fun parseAnswer(): AnswerConfig? {
        return try {
            gson.fromJson(answer, AnswerConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 0) + ex.message + "]")
            ex.printStackTrace()
            null
        }
    }

    /**
     * Parses turntableExtra on its own; it does not depend on parseTurntable having run.
     */
    fun parseTurntableExtra(): TurntableExtraConfig? {
        return try {
            gson.fromJson(turntableExtra, TurntableExtraConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 10) + ex.message + "]")
            null
        }
    }

    fun parseNews(): NewsConfig? {
        return try {
            gson.fromJson(news, NewsConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 230) + ex.message + "]")
            null
        }
    }

    /**
     * Yields an OpenPackCount from openPack, using the same try, fromJson, then log-and-null shape
     * as the parsers above.
     */
    fun parseOpenPack(): OpenPackCount? {
        return try {
            gson.fromJson(openPack, OpenPackCount::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 189) + ex.message + "]")
            null
        }
    }

    fun parseLuckyStar(): LuckyStarCount? {
        return try {
            gson.fromJson(luckyStar, LuckyStarCount::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 36) + ex.message + "]")
            null
        }
    }

    fun parseExtraBag(): ExtraBagConfig? {
        return try {
            gson.fromJson(extraBag, ExtraBagConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 66) + ex.message + "]")
            null
        }
    }

    fun parseBubble(): BubbleConfig? {
        return try {
            gson.fromJson(bubble, BubbleConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 46) + ex.message + "]")
            null
        }
    }

    /**
     * The ggl field is parsed into a GglConfig; a failure is logged with its own decoded prefix
     * and gives null.
     */
    fun parseGgl(): GglConfig? {
        return try {
            gson.fromJson(ggl, GglConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 219) + ex.message + "]")
            null
        }
    }

    fun parseStepReward(): StepRewardConfig? {
        return try {
            // Last of the parsers: stepReward becomes a StepRewardConfig, with the same failure
            // handling as the rest.
            gson.fromJson(stepReward, StepRewardConfig::class.java)
        } catch (ex: Exception) {
            logger.error(StringDecoder2.decode(byteArrayOf(), 253) + ex.message + "]")
            null
        }
    }

    /**
     * This is a getter, so each access asks LogManager for a logger again instead of keeping one
     * in a field.
     */
    val logger get() = LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 119))

    /**
     * Also a getter: each parse looks up Gson through AppHolder.getInstance() when it is called,
     * not when this object is built.
     */
    val gson: Gson get() = AppHolder.getInstance().getGson()
}
