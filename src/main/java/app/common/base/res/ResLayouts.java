/*
 * Re-exports the layout_residue_degree layout id for inflating that widget.
 */
package app.common.base.res;

import net.deandroidwk.daectstech.R;

/** The layouts of the lottery's widgets. */
public final class ResLayouts {
    public static final int layout_residue_degree = R.layout.layout_residue_degree;
}
