/*
 * Gives typed access to the views of a content screen (texts, a list, two constraint panels and a
 * toolbar) and inflates the content_screen layout through the data binding runtime. A concrete
 * subclass passes every view to the constructor in a fixed positional order, and the constructor
 * keeps eight of them as public final fields. Inflation first resolves a binding component and
 * then asks the runtime to build the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import app.databinding.ids.LayoutIds;
import viewType.binding.BindingDefaults;

public abstract class ContentScreenBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView bodyView;
    public final RecyclerView list;
    public final ConstraintLayout mainPanel;
    public final ConstraintLayout middlePanel;
    public final TextToolbar toolbar;

    /**
     * Views arrive in a fixed positional order: root becomes mainPanel and middleDivider becomes
     * middlePanel. Several arguments share a type, so a subclass that swaps two AppCompatTextViews
     * still compiles but binds the wrong widget to each field.
     */
    public ContentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame, AutoInsetView statusBar, AppCompatTextView titleView
        , AppCompatTextView emptyView, AppCompatTextView actionView, AppCompatTextView subtitleView
        , AppCompatImageView messageIcon, AppCompatTextView bodyView, RecyclerView list, ConstraintLayout root
        , ConstraintLayout middleDivider, TextToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.list = list;
        this.mainPanel = root;
        this.middlePanel = middleDivider;
        this.toolbar = toolbar;
    }

    public static ContentScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from BindingDefaults.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    // Inflates the layout with an explicitly given binding component.
    @Deprecated()
    public static ContentScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates LayoutIds.content_screen under root and attaches it only when
        // attachToRoot is true. The cast fails at run time if the binding it returns is not a
        // ContentScreenBinding.
        return (ContentScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.content_screen, root, attachToRoot, component);
    }
}
