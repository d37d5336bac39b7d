// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

/** An object holder that notifies its callbacks when set to a different reference. */
public class ObservableField<T> extends BaseObservable {
    /**
     * Unlike the library class, not Serializable and no constructor taking dependency observables.
     */
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
