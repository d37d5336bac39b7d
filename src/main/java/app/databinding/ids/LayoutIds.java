package app.databinding.ids;

import net.deandroidwk.daectstech.R;

/** Layout ids that the health pages' adapters inflate. */
public final class LayoutIds {

    private LayoutIds() {
    }

    /** A day of the step history (StepAdapter). */
    public static final int stepItem = R.layout.new_step_item_recrod;
}
