/*
 * Holds final references to a web page screen: a title bar with back and close icons, a progress
 * bar, a frame holding a WebView, and an embedded header. The header is kept as its own
 * HeaderBinding, so its views are reached through headerBinding. Every reference is set once in
 * the constructor after ViewDataBinding's setup.
 */
package app.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding  {

    public final FrameLayout contentFrame;

    public final HeaderBinding headerBinding;

    public final ImageView closeIcon;

    public final ImageView backIcon;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    public final WebView webView;

    public final ProgressBar progressBar;

    
    /**
     * Several parameters share a type (two ImageViews, two ConstraintLayouts), so the subclass
     * must pass them in exactly this order.
     */
    public WebPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentFrame
        , HeaderBinding headerBinding
        , ImageView closeIcon
        , ImageView backIcon
        , ConstraintLayout rightLayout
        , TextView titleText
        , ConstraintLayout rootLayout
        , WebView webView
        , ProgressBar progressBar
    ) {

        super(bindingComponent, root, localFieldCount);

        this.contentFrame = contentFrame;

        this.headerBinding = headerBinding;

        this.closeIcon = closeIcon;

        this.backIcon = backIcon;

        this.titleText = titleText;

        this.rootLayout = rootLayout;

        this.webView = webView;

        this.progressBar = progressBar;

    }

}
