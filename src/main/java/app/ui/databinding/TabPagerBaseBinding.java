/*
 * Abstract binding base for a tabbed pager screen, exposing the progress bar, root layout, tab
 * layout, view pager and the nested search bar binding as public final fields for the concrete
 * subclass and its callers.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final SearchBarBinding searchBar;
    public final ViewPager viewPager;

    /**
     * The argument order differs from the field order; the subclass must pass the view pager third
     * and the tab layout last.
     */
    public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchBarBinding searchBar2, ProgressBar progressBar2, ViewPager viewPager2, ConstraintLayout rootLayout2, TabLayout tabLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar2;
        this.progressBar = progressBar2;
        this.viewPager = viewPager2;
        this.rootLayout = rootLayout2;
        this.tabLayout = tabLayout2;
    }
}
