/*
 * Exposes two R.id values under the names cache and Companion, for code that finds those views by
 * id.
 */
package app.common.base.res;

import net.deandroidwk.daectstech.R;

/** The view ids of ResidueDegreeView: the auto switch and the count text. */
public final class ResIds {
    public static final int cache = R.id.residue_auto_switch;
    public static final int Companion = R.id.residue_auto_num;
}
