/*
 * Binds the body page's toolbar, gender choice, birth, height and weight fields, confirm button
 * and ad container by id, and fills the three number fields from a view model. setModel attaches
 * field-held observers to three LiveData values of the model with observeForever and detaches them
 * from the previous model; unbind passes null to detach them, so a caller must clear the model or
 * unbind when the page goes away. The data binding dirty cycle is kept but binds nothing, because
 * the model's updates reach the views directly through the observers.
 */
package health.app.feature.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding for layout new_body_fragment_home (res/layout/new_body_fragment_home.xml); the views it binds are looked up by id. */
public class NewBodyFragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.toolbar, 1);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.title, 2);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.bodyGenderGroup, 3);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.bodyBirthEt, 4);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.bodyHeightEt, 5);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.bodyWeightEt, 6);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.confirmButton, 7);
        sViewsWithIds.put(net.deandroidwk.daectstech.R.id.adContainer, 8);
    }

    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.RadioGroup bodyGenderGroup;
    @NonNull
    public final android.widget.EditText bodyBirthEt;
    @NonNull
    public final android.widget.EditText bodyHeightEt;
    @NonNull
    public final android.widget.EditText bodyWeightEt;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @Nullable
    private app.water.db.viewmodel.WaterDbViewModel mModel;
    /**
     * Kept as fields so that removeObserver gets the same instances that were added; a fresh
     * method reference each time would not match and would leave the old observers attached.
     */
    private final androidx.lifecycle.Observer<Integer> birthObserver = this::showBirth;
    private final androidx.lifecycle.Observer<Integer> heightObserver = this::showHeight;
    private final androidx.lifecycle.Observer<Integer> weightObserver = this::showWeight;

    private long mDirtyFlags = -1L;

    public NewBodyFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots for the eight ids; the constructor casts slots 1 to 8 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NewBodyFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The model is not a tracked local field here, so its changes never set mDirtyFlags.
        super(bindingComponent, root, 0);
        this.toolbar = (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.bodyGenderGroup = (android.widget.RadioGroup) bindings[3];
        this.bodyBirthEt = (android.widget.EditText) bindings[4];
        this.bodyHeightEt = (android.widget.EditText) bindings[5];
        this.bodyWeightEt = (android.widget.EditText) bindings[6];
        this.confirmButton = (android.widget.TextView) bindings[7];
        this.adContainer = (android.widget.FrameLayout) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NewBodyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_body_fragment_home, root, attachToRoot, null);
    }

    /** The page's view model: its stored birth year, height and weight fill the fields. */
    public void setModel(@Nullable app.water.db.viewmodel.WaterDbViewModel model) {
        // The previous model's observers are removed before the swap, so passing the same model
        // twice detaches and reattaches them, and the fields are rewritten with any current
        // values.
        if (mModel != null) {
            mModel.getPageCount().removeObserver(birthObserver);
            mModel.getReadCount().removeObserver(heightObserver);
            mModel.getBookmarkCount().removeObserver(weightObserver);
        }
        mModel = model;
        if (model != null) {
            // observeForever ignores lifecycle, and LiveData requires it on the main thread, so
            // setModel must run there; a LiveData that already holds a value calls its observer at
            // once.
            model.getPageCount().observeForever(birthObserver);
            model.getReadCount().observeForever(heightObserver);
            model.getBookmarkCount().observeForever(weightObserver);
        }
    }

    @Nullable
    public app.water.db.viewmodel.WaterDbViewModel getModel() {
        return mModel;
    }

    /**
     * Called on each pageCount change and overwrites whatever the user typed in the birth field;
     * for example, a value of 1990 shows as the text 1990.
     */
    private void showBirth(Integer value) {
        bodyBirthEt.setText(String.valueOf(value));
    }

    private void showHeight(Integer value) {
        bodyHeightEt.setText(String.valueOf(value));
    }

    private void showWeight(Integer value) {
        bodyWeightEt.setText(String.valueOf(value));
    }

    @Override
    public void unbind() {
        // Detaches the model's observers first, so the LiveData values stop holding this binding
        // and writing into its views after unbind.
        setModel(null);
        super.unbind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the observers have already written the fields.
            mDirtyFlags = 0;
        }
    }
}
