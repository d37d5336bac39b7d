// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates binding layouts and finds the binding for a layout through the app-wide mapper, the
 * class androidx.databinding.DataBinderMapperImpl that the app provides (an empty mapper when
 * that class is absent).
 */
public class DataBindingUtil {

    private static final String APP_MAPPER_CLASS = "androidx.databinding.DataBinderMapperImpl";

    private static DataBinderMapper sMapper;

    /**
     * No setter exists in this stub, so the default component is always null; the library offers
     * setDefaultComponent to change it.
     */
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /** The component passed to bindings when the caller gives none (null unless set). */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /**
     * Inflates layoutId and returns its binding, or null when no mapper knows the layout. With
     * attachToParent the new views are added to parent and the binding is made for them.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    /** The binding of a view that is the root of a binding layout (made on the first call). */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    /** Sets the activity's content to layoutId and returns the binding of the new content. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(sDefaultComponent, contentView, 0, layoutId);
    }

    // ---------------------------------------------------------------------------------------
    // Internals, also used by ViewDataBinding.

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, roots, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = mapper().getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    /** Binds the children that inflating layoutId added to parent after index startChildren. */
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent bindingComponent,
            ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(bindingComponent, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(bindingComponent, children, layoutId);
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = loadAppMapper();
        }
        return sMapper;
    }

    /**
     * The library creates the app's generated DataBinderMapperImpl directly; this stub loads it by
     * name on first use and falls back to an empty MergedDataBinderMapper, so bindings then come
     * back null and bind(View) throws for every tag.
     */
    private static DataBinderMapper loadAppMapper() {
        try {
            Class<?> mapperClass = Class.forName(APP_MAPPER_CLASS);
            return (DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return new MergedDataBinderMapper();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER_CLASS, e);
        }
    }
}
