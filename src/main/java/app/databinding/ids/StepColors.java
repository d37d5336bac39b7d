package app.databinding.ids;

import net.deandroidwk.daectstech.R;

/**
 * Colours of the step history's days (StepAdapter): the chosen day and the others; and of the
 * exercise check-in button's gradient (MovementItemAdapter).
 */
public final class StepColors {

    private StepColors() {
    }

    public static final int checkedText = R.color.step_checked_text;
    public static final int checkedBar = R.color.step_checked_bar;
    public static final int uncheckedText = R.color.step_unchecked_text;
    public static final int uncheckedBar = R.color.step_unchecked_bar;
    public static final int GRADIENT_START = 0xFFFFA23A;
    public static final int GRADIENT_END = 0xFFFE7B0A;
}
