/*
 * Holds six ad code and app id strings, each bound by Gson's SerializedName to a same-named JSON
 * key and left empty when the key is missing.
 */
package ads.config.model

import com.google.gson.annotations.SerializedName as oOoOO00O

class AdCodeIds {
    @oOoOO00O("interstitialCodeId") private var interstitialCodeId: String = ""
    @oOoOO00O("preAdCodeId") private var preAdCodeId: String = ""
    @oOoOO00O("excitingAdCodeId") private var excitingAdCodeId: String = ""
    @oOoOO00O("bannerCodeId") private var bannerCodeId: String = ""
    @oOoOO00O("minAdCodeId") private var minAdCodeId: String = ""
    @oOoOO00O("sdkAppid") private var sdkAppid: String = ""
}
