// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An Observable that keeps its callbacks in a list and calls each of them on a change.
 * Property id 0 means "everything changed".
 */
public class BaseObservable implements Observable {
    private final CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // A null callback is skipped here, whereas the AndroidX data-binding callback registry
        // throws IllegalArgumentException for it.
        if (callback != null) {
            callbacks.addIfAbsent(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every callback that all properties changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Tells every callback that the property with the given BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
