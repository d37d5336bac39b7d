// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every generated-style binding class. It holds the root view, finds the views of a
 * layout (mapBindings), and runs executeBindings on the main thread after invalidation
 * (requestRebind) or at once (executePendingBindings).
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view -> its binding; stands in for a view tag so the views' own tags stay free. */
    private static final Map<View, ViewDataBinding> BINDINGS_BY_ROOT = new WeakHashMap<>();

    private static Handler mainHandler;

    private final View root;
    private final int localFieldCount;

    /** Set on an included binding: rebinds are then driven by the including binding. */
    private ViewDataBinding containingBinding;
    private final List<ContainedRegistration> registrations = new ArrayList<>();

    private boolean pendingRebind;
    private boolean executingPendingBindings;

    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver lifecycleObserver;
    private final List<LiveDataRegistration> liveDataRegistrations = new ArrayList<>();

    /**
     * Unlike the library, this runnable does not wait for the root to attach to a window, and it
     * checks the lifecycle gate again; the library checks it only in requestRebind.
     */
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        if (!lifecycleAllowsRebind()) {
            // Runs at ON_START through the lifecycle observer.
            return;
        }
        executePendingBindings();
    };

    /** bindingComponent is accepted for the subclasses' sake; this runtime does not use it. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldCount = localFieldCount;
    }

    // ---------------------------------------------------------------------------------------
    // Members the binding subclasses implement.

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True while some expression is dirty (in this binding or an included one). */
    public abstract boolean hasPendingBindings();

    /** Applies the dirty expressions to the views. */
    protected abstract void executeBindings();

    /**
     * Called when an observed local field (for instance an included binding registered with
     * setContainedBinding) reports a change; returns true when that makes this binding dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---------------------------------------------------------------------------------------
    // Public API used by the app.

    public View getRoot() {
        return root;
    }

    /**
     * Runs executeBindings now, on the calling thread, when something is pending. An included
     * binding asks its including binding, which also runs the include's bindings.
     */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * The owner whose lifecycle gates scheduled rebinds: while it is below STARTED, a rebind
     * request waits and runs at ON_START. Null removes the gate.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null && lifecycleObserver != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (lifecycleObserver == null) {
                // Holds the binding strongly; the library's start listener holds it through a weak
                // reference.
                lifecycleObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        for (LiveDataRegistration registration : liveDataRegistrations) {
            registration.observe(lifecycleOwner);
        }
    }

    /** Stops listening to included bindings and lets the root view be bound anew. */
    public void unbind() {
        // LiveData observers stay registered here, and the root mapping is dropped; the library's
        // unbind unregisters every local field listener, LiveData ones included, and keeps the
        // root's tag.
        for (ContainedRegistration registration : registrations) {
            registration.observable.removeOnPropertyChangedCallback(registration);
        }
        registrations.clear();
        synchronized (BINDINGS_BY_ROOT) {
            if (root != null && BINDINGS_BY_ROOT.get(root) == this) {
                BINDINGS_BY_ROOT.remove(root);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Helpers the binding subclasses call.

    /** Records this binding as the binding of its root view (see DataBindingUtil.bind). */
    protected void setRootTag(View view) {
        if (view == null) {
            return;
        }
        synchronized (BINDINGS_BY_ROOT) {
            BINDINGS_BY_ROOT.put(view, this);
        }
    }

    /**
     * Schedules executePendingBindings on the main looper. An included binding forwards the
     * request to the binding that includes it.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (!lifecycleAllowsRebind()) {
            // Runs at ON_START through the lifecycle observer.
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // The library posts a Choreographer frame callback on API 16 and above; with no main
        // looper this stub runs the rebind at once on the calling thread.
        Handler handler = mainHandler();
        if (handler != null) {
            handler.post(rebindRunnable);
        } else {
            rebindRunnable.run();
        }
    }

    /**
     * Marks the given include as contained in this binding: its rebind requests come here, and
     * its property changes reach onFieldChange under the next local field id (0 for the first).
     */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        // The library's setContainedBinding only sets containingBinding; registering a callback
        // under the next id, up to localFieldCount, is this stub's own.
        binding.containingBinding = this;
        int localFieldId = registrations.size();
        if (localFieldId < localFieldCount) {
            ContainedRegistration registration = new ContainedRegistration(localFieldId, binding);
            registrations.add(registration);
            binding.addOnPropertyChangedCallback(registration);
        }
    }

    /** Runs the pending bindings of an included binding (from the including executeBindings). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /** Inflates a layout and returns the binding the app's mapper makes for it. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asComponent(bindingComponent));
    }

    /**
     * Walks the view tree under root and returns numBindings slots: a view tagged "binding_N"
     * goes to slot N, the root tagged "layout/name_0" to slot 0, a view whose id is a key of
     * viewsWithIds to the mapped slot, and an included layout named in includes to its slot as a
     * binding of its own.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(asComponent(bindingComponent), root, bindings, includes, viewsWithIds, true, false);
        return bindings;
    }

    /**
     * Observes a LiveData that executeBindings reads under a local field id, while a lifecycle
     * owner is set: a change reaches onFieldChange and, when that makes the binding dirty, a
     * rebind. Returns true when the field now holds another LiveData.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        for (LiveDataRegistration registration : liveDataRegistrations) {
            if (registration.localFieldId == localFieldId) {
                if (registration.liveData == liveData) {
                    return false;
                }
                registration.observe(null);
                liveDataRegistrations.remove(registration);
                break;
            }
        }
        if (liveData == null) {
            // True even when nothing was registered under this id; the library returns false when
            // null clears an empty field.
            return true;
        }
        LiveDataRegistration registration = new LiveDataRegistration(localFieldId, liveData);
        liveDataRegistrations.add(registration);
        registration.observe(lifecycleOwner);
        return true;
    }

    // ---------------------------------------------------------------------------------------
    // Internals.

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (BINDINGS_BY_ROOT) {
            return BINDINGS_BY_ROOT.get(view);
        }
    }

    /**
     * No OnRebindCallback is notified or can halt the run here, unlike the library.
     */
    private void executeBindingsInternal() {
        if (executingPendingBindings) {
            // Re-entered from inside executeBindings: run once more afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            executingPendingBindings = false;
        }
    }

    /** False while a lifecycle owner is set and below STARTED. */
    private boolean lifecycleAllowsRebind() {
        LifecycleOwner owner = lifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        // A non-component object silently becomes null here; the library throws
        // IllegalArgumentException for it.
        return bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            Looper looper = Looper.getMainLooper();
            if (looper == null) {
                return null;
            }
            mainHandler = new Handler(looper);
        }
        return mainHandler;
    }

    /**
     * nested: view lies inside the root of another binding layout that is not a declared include;
     * that layout's "binding_N" tags number its own slots, so only ids are used there.
     */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, boolean nested) {
        if (!isRoot && getBinding(view) != null) {
            // Already the root of another binding.
            return;
        }
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (tagString.startsWith(LAYOUT_TAG_PREFIX)) {
                if (isRoot) {
                    int underscore = tagString.lastIndexOf('_');
                    if (underscore > 0) {
                        slot = parseNumber(tagString, underscore + 1);
                    }
                } else {
                    // The library has no such mode and keeps reading binding_N tags below a
                    // non-root layout tag; here only ids count in that subtree.
                    nested = true;
                }
            } else if (!nested && tagString.startsWith(BINDING_TAG_PREFIX)) {
                slot = parseNumber(tagString, BINDING_TAG_PREFIX.length());
            }
        }
        // Out-of-range numbers fall back to the id lookup here; the library indexes the array
        // without a range check.
        if (slot >= 0 && slot < bindings.length) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else {
            slot = -1;
            int id = view.getId();
            if (id != View.NO_ID && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length) {
                    slot = index;
                    if (bindings[index] == null) {
                        bindings[index] = view;
                    }
                }
            }
        }

        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includeNames = null;
        int[] includeSlots = null;
        int[] includeLayoutIds = null;
        if (includes != null && slot >= 0 && slot < includes.layouts.length) {
            includeNames = includes.layouts[slot];
            includeSlots = includes.indexes[slot];
            includeLayoutIds = includes.layoutIds[slot];
        }
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (includeNames != null && bindInclude(bindingComponent, child, bindings,
                    includeNames, includeSlots, includeLayoutIds)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false, nested);
        }
    }

    /** Binds child as an included layout when its root tag names one of the includes. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            String[] names, int[] slots, int[] layoutIds) {
        // Only single-root includes work here: the library binds a merge include's consecutive
        // roots together through the View[] mapper, while here only the first matching child fills
        // the slot.
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String tagString = (String) tag;
        int slash = tagString.indexOf('/');
        int underscore = tagString.lastIndexOf('_');
        if (!tagString.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || underscore <= slash) {
            return false;
        }
        String name = tagString.substring(slash + 1, underscore);
        int count = Math.min(names.length, Math.min(slots.length, layoutIds.length));
        for (int k = 0; k < count; k++) {
            if (name.equals(names[k])) {
                int index = slots[k];
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutIds[k]);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean isNumber(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseNumber(String s, int start) {
        if (!isNumber(s, start)) {
            return -1;
        }
        try {
            return Integer.parseInt(s.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Forwards a change of an included binding to onFieldChange of the including binding. */
    private final class ContainedRegistration extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable observable;

        ContainedRegistration(int localFieldId, Observable observable) {
            this.localFieldId = localFieldId;
            this.observable = observable;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    /** Forwards a change of an observed LiveData to onFieldChange. */
    private final class LiveDataRegistration implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;

        LiveDataRegistration(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void observe(LifecycleOwner owner) {
            ((LiveData<Object>) liveData).removeObserver(this);
            // The library ignores the change LiveData delivers while the observer is being added;
            // here it reaches onFieldChange like any other.
            if (owner != null) {
                ((LiveData<Object>) liveData).observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }

    /**
     * Which included layouts each view-group slot holds: for slot i, layouts[i] are the included
     * layouts' names (root tag "layout/NAME_0"), indexes[i] the slots their bindings go to and
     * layoutIds[i] their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
