/*
 * Holds final references to a page with a title bar and a swipe-to-refresh container that wraps a
 * recycler list, plus an embedded header. The header is kept as its own HeaderBinding object
 * rather than as a view, so callers reach its views through includedHeader. All references are
 * assigned once in the constructor after ViewDataBinding's setup.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerRefreshBaseBinding extends ViewDataBinding  {

    /**
     * The nested binding of the included header layout, which the subclass registers as a
     * contained binding.
     */
    public final HeaderBinding includedHeader;

    public final ImageView logoImage;

    public final TextView titleText;

    public final XSwipeRefreshLayout swipeRefresh;

    public final XRecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    
    public RecyclerRefreshBaseBinding(Object bindingComponent, View root, int localFieldCount
        , HeaderBinding includedHeader
        , ImageView logoImage
        , ConstraintLayout rightLayout
        , TextView titleText
        , XSwipeRefreshLayout swipeRefresh
        , XRecyclerView recyclerView
        , ConstraintLayout rootLayout
        , EmptyStatusBarView statusBarLayout
    ) {

        super(bindingComponent, root, localFieldCount);

        this.includedHeader = includedHeader;

        this.logoImage = logoImage;

        this.titleText = titleText;

        this.swipeRefresh = swipeRefresh;

        this.recyclerView = recyclerView;

        this.rootLayout = rootLayout;

    }

}
