/*
 * Holds one int constant, 0, that RunBinding.onChangeModel compares field ids against.
 */
package app.databinding;

public class DefaultIds {

    public static final int defaultId;

    static {
        defaultId = 0;
    }
}
