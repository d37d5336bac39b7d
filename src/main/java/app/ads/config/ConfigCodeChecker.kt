/*
 * Maps an integer result to a CFGCODE through intToCfgCode and answers four yes/no questions about
 * it: whether it is SUCCESS, one of five failure codes, FAIL_TASKING or FAIL_EXPIRES.
 */
package app.ads.config

import com.brilavan.core.kinetic.api.Constant.CFGCODE
import app.config.api.BoolSettings

internal class ConfigCodeChecker : BoolSettings {
    override fun isAllowed(type: Int): Boolean {
        return intToCfgCode(type) == CFGCODE.SUCCESS
    }

    /**
     * Any code other than these five gives false, including SUCCESS, FAIL_TASKING and
     * FAIL_EXPIRES.
     */
    override fun isBlocked(type: Int): Boolean {
        return when (intToCfgCode(type)) {
            CFGCODE.FAIL_NET,
            CFGCODE.FAIL_CONNECT_ERROR,
            CFGCODE.FAIL_CONFIG_ERROR,
            CFGCODE.FAIL_APIGET,
            CFGCODE.FAIL_ADFLAG-> true
            else -> false
        }
    }

    override fun isEnabled(type: Int): Boolean {
        return intToCfgCode(type) == CFGCODE.FAIL_TASKING
    }

    override fun isSupported(type: Int): Boolean {
        return intToCfgCode(type) == CFGCODE.FAIL_EXPIRES
    }
}
