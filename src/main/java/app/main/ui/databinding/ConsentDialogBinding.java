// Generated-style data binding for res/layout/consent_dialog.xml: the views with ids that the app reads.
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.deandroidwk.daectstech.R;

/**
 * Looks up its three text views with findViewById once in the constructor; the layout has no
 * variables, so binding never writes to them.
 */
public class ConsentDialogBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView agreeButton;
    public final TextView disagreeButton;

    public ConsentDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, and the final field then stays
        // null.
        this.contentText = root.findViewById(R.id.content_text);
        this.agreeButton = root.findViewById(R.id.agree_button);
        this.disagreeButton = root.findViewById(R.id.disagree_button);
        setRootTag(root);
    }

    public static ConsentDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ConsentDialogBinding(null, inflater.inflate(R.layout.consent_dialog, root, attachToRoot));
    }

    @Override
    public void invalidateAll() {
        // The rebind it schedules reaches the empty executeBindings, so the views keep whatever
        // callers set on them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No binding work exists, so there is never anything pending.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
