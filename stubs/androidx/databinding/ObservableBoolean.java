// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

/** A boolean holder that notifies its callbacks when set to a different value. */
public class ObservableBoolean extends BaseObservable {
    /**
     * Unlike the library class, this one is not Parcelable or Serializable.
     */
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
