// Stand-in for the kinetic core SDK's constants (vendor SDK, not served): the config kinds and
// config result codes that the app reads.
package com.brilavan.core.kinetic.api;

public class Constant {
    /** A config the core fetches. */
    public enum CFGTYPE {
        CTYPE_MM,
        CTYPE_AD,
        CTYPE_XYX,
        CTYPE_GAME
    }

    /** The result of fetching a config. */
    public enum CFGCODE {
        SUCCESS,
        FAIL_TASKING,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR,
        FAIL_CONFIG_ERROR,
        FAIL_APIGET,
        FAIL_DEBUG,
        FAIL_ADFLAG
    }
}
