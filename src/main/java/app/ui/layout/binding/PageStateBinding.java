/*
 * Abstract binding for a page whose layout holds a state layout, a search input, a list, a bottom
 * bar with a coin text and a submit button, and two Lottie animations. It also carries a
 * ChatListViewModel variable that is set through setVm. The constructor takes twenty arguments and
 * keeps eleven views. The inset view, the RelativeLayout, the Toolbar, the second and third
 * TextViews and the second ImageView are not stored.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.viewmodel.ChatListViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import com.vellafen.baselib.view.state.StateLayout;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class PageStateBinding extends ViewDataBinding {

    public final StateLayout stateLayout;

    public final EditText searchInput;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout bottomLayout;

    public final TextView tvCoin;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView;

    public final RoundTextView submitButton;

    public final LottieAnimationView emptyAnimation;

    public final View divider;

    public final ImageView ivWithdraw;

    /**
     * Holds the bound view model; it stays null until a subclass assigns it.
     */
    public ChatListViewModel viewModel;

    /**
     * Mapping is positional and easy to mix up. ivWithdraw comes from the first ImageView, not
     * imageView2. bottomLayout is the second ConstraintLayout. lottieView is the first animation
     * and emptyAnimation the second.
     */
    public PageStateBinding(Object obj, View view, int i, AutoInsetView autoInsetView, ImageView imageView, StateLayout stateLayout, EditText editText, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, ConstraintLayout constraintLayout2, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2, ImageView imageView2, Toolbar toolbar, RecyclerView recyclerView, TextView textView3, RoundTextView roundTextView, LottieAnimationView lottieAnimationView2, View view2) {
        super(obj, view, i);
        this.stateLayout = stateLayout;
        this.searchInput = editText;
        this.contentLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.tvCoin = textView;
        this.lottieView = lottieAnimationView;
        this.recyclerView = recyclerView;
        this.submitButton = roundTextView;
        this.emptyAnimation = lottieAnimationView2;
        this.divider = view2;
        this.ivWithdraw = imageView;
    }

    /**
     * Subclasses decide how the variable is stored and when rebinding is requested.
     */
    public abstract void setVm(ChatListViewModel viewModel);
}
