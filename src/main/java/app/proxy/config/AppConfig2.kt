/*
 * Holds a config payload whose fields are filled from JSON by field-name annotations, either
 * Gson's SerializedName or AltName. Every public property has a private setter, so values come
 * only from deserialization, and callers read them without changing them.
 */
package app.proxy.config

import ads.config.model.AdCodeIds
import ads.config.model.AdConfig
import ads.config.model.AdListHolder
import ads.config.model.AdSettings
import ads.config.model.AltName
import ads.config.model.ReportParams
import ads.config.model.TabsConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class AppConfig2 {
    @SerializedName("novCfg")
    private var novelConfig2: AdCodeIds? = null

    /**
     * The key-value map under "params" is what ConfigHolder.getParams and ParamReader read.
     */
    @SerializedName("params")
    var novelConfig: Map<String, String>? = null
        private set

    @SerializedName("msgCfg")
    var msgConfig: AdSettings? = null
        private set

    @SerializedName("winMsg")
    var winMsgs: List<WinMsg>? = null
        private set

    @AltName("c")
    var sectionC: TabsConfig? = null
        private set

    @AltName("a")
    var sectionA: ReportParams? = null
        private set

    @AltName("d")
    var sectionD: AdListHolder? = null
        private set

    @AltName("b")
    var sectionB: AdConfig? = null
        private set

    // True when at least one of the main sections was delivered.
    fun hasAnySection(): Boolean {
        // Only B, C, params and A are checked; a payload carrying just sectionD, msgCfg, winMsg or
        // novCfg still returns false.
        return sectionB != null || sectionC != null || novelConfig != null || sectionA != null
    }
}
