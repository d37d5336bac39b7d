/*
 * Abstract base for a layout with a title text and an image inside a scroll view. It stores those
 * two views and inflates LayoutIds.textImageScroll through the data binding library.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ids.LayoutIds;
import binding.support.BindingDefaults;

public abstract class TextImageScrollBinding extends ViewDataBinding 
{

    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final android.widget.TextView titleText;

    public TextImageScrollBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout timeLayout
        , com.tz.gg.pipe.view.AutoInsetView MBannerAdContainer
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.TextView titleText
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.constraintlayout.widget.ConstraintLayout MSplashAdContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }
    @Deprecated
    public static TextImageScrollBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The library builds the binding for this layout id, and the cast fails unless that
        // binding is a TextImageScrollBinding subclass.
        return (TextImageScrollBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.textImageScroll, root, attachToRoot, bindingComponent);
    }
    public static TextImageScrollBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the shared default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }
}
