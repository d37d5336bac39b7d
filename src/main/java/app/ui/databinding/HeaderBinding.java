/*
 * Abstract binding for a header layout whose only stored view is its constraint root, assigned
 * after ViewDataBinding's setup. Other bindings in this package embed it as an included layout and
 * observe it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding  {

    public final ConstraintLayout rootLayout;

    
    public HeaderBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarImage
        , ConstraintLayout rootLayout
        , TextView footerText
    ) {

        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;

    }

}
