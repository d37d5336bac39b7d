/*
 * Holds the two FrameLayouts of layout fragment_news_loader, the outer frame and the container
 * that news content goes into. Callers get an instance through inflate, and DataBindingUtil then
 * builds the concrete binding for that layout.
 */
package app.module.redpacket.news.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout fragment_news_loader: the news tab's frame. */
public abstract class FragmentNewsLoaderBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final FrameLayout newsContainer;

    protected FragmentNewsLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , FrameLayout newsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.newsContainer = newsContainer;
    }

    /**
     * DataBindingUtil looks up the binding class by the layout id, so the result is whatever
     * binding the mapper returns for fragment_news_loader.
     */
    public static FragmentNewsLoaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_news_loader, root, attachToRoot);
    }
}
