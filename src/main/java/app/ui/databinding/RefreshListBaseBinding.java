/*
 * Abstract binding base for a pull-to-refresh list screen, holding the refresh layout, recycler
 * view, root layout and the nested search bar binding as public final fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    public final XRecyclerView recyclerView;
    public final XSwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public final SearchBarBinding searchBar;

    /**
     * The swipeRefreshLayout argument is stored as refreshLayout; the subclass passes in the
     * search bar binding it built for the included layout.
     */
    public RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchBarBinding searchBar2, XSwipeRefreshLayout swipeRefreshLayout, XRecyclerView recyclerView2, ConstraintLayout rootLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar2;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView2;
        this.rootLayout = rootLayout2;
    }
}
