// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

/** An int holder that notifies its callbacks when set to a different value. */
public class ObservableInt extends BaseObservable {
    /**
     * Unlike the library class, this one is not Parcelable or Serializable.
     */
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
