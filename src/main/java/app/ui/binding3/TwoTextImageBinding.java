/*
 * Abstract base binding that keeps two text views of a layout as fields, for subclasses that pick
 * them out of the inflated view tree.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextImageBinding extends ViewDataBinding 
{

    /**
     * Both text fields are final and set once in the constructor, so a subclass must pass them in
     * its super call.
     */
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;

    public TwoTextImageBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView primaryText
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView secondaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
