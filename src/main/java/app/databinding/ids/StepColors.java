package app.databinding.ids;

/** Colours of the exercise check-in button's gradient (MovementItemAdapter). */
public final class StepColors {

    private StepColors() {
    }

    public static final int GRADIENT_START = 0xFFFFA23A;
    public static final int GRADIENT_END = 0xFFFE7B0A;
}
