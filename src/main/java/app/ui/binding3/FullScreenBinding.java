/*
 * Gives typed access to a full-screen layout's list, progress arc, toolbar and text views, and
 * inflates the full_screen layout through the data binding runtime. A concrete subclass passes all
 * views to the constructor by position, and the constructor keeps nine of them as fields. The
 * inflate overloads resolve a binding component, and the runtime then builds the binding, which is
 * cast to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.mc.cpyr.running.common.widgets.WalkArcProgressView;
import com.tz.gg.pipe.view.AutoInsetView;
import app.databinding.ids.LayoutIds;
import viewType.binding.BindingDefaults;

public abstract class FullScreenBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final AppCompatTextView titleView;
    public final TextToolbar toolbar;
    public final AppCompatTextView subtitleView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView actionText;
    public final WalkArcProgressView progressView;
    public final AppCompatTextView footerText;

    /**
     * The positional order is the contract with subclasses. Swapping two arguments of the same
     * type, such as emptyText and actionText, compiles but puts each view in the other's field.
     */
    public FullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer, AutoInsetView statusBar, AppCompatImageView selectedIcon
        , AppCompatTextView titleView, TextToolbar toolbar, AppCompatTextView subtitleView
        , AppCompatTextView unselectedText, NestedScrollView scrollContainer, ConstraintLayout root
        , RecyclerView recyclerView, AppCompatTextView emptyText, AppCompatTextView actionText
        , WalkArcProgressView progressView, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.actionText = actionText;
        this.progressView = progressView;
        this.footerText = footerText;
    }

    public static FullScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from BindingDefaults and forwards to the overload that takes
        // an explicit component.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @Deprecated()
    public static FullScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The runtime inflates LayoutIds.full_screen into root and attaches it only when
        // attachToRoot is true. The cast throws ClassCastException if a different binding type
        // comes back.
        return (FullScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.full_screen, root, attachToRoot, component);
    }
}
