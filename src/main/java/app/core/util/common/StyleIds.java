/*
 * Holds three style ids as fixed literals and two string resource ids, errorText and errorMessage,
 * taken from the generated R.string class.
 */
package app.core.util.common;

/**
 * Style resource ids.
 */
public final class StyleIds {

    public static final int styleId1 = 2131820753;

    public static final int styleId2 = 2131820623;

    public static final int styleId3 = 2131820663;
    public static final int errorText = net.deandroidwk.daectstech.R.string.lib_common_ad_error_link;
    public static final int errorMessage = net.deandroidwk.daectstech.R.string.ad_error;
}
