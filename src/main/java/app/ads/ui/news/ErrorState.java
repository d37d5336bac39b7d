/*
 * Re-exports one R id as a constant. The private constructor prevents instances.
 */
package app.ads.ui.news;

import net.deandroidwk.daectstech.R;

/** View ids of the news lists' ad rows. */
public final class ErrorState {
    public static final int feed_ad_container = R.id.feed_ad_container;

    private ErrorState() {
    }
}
