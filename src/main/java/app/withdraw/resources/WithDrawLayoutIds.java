/*
 * Exposes one layout id as a static field for other code to use.
 */
package app.withdraw.resources;

import net.deandroidwk.daectstech.R;

/** The header row of the withdraw history list. */
public final class WithDrawLayoutIds {
    public static final int withdrawHistoryHeader = R.layout.withdraw_history_header;
}
