/*
 * Holds the dial section's typed view handles, which the concrete subclass fills once from the
 * mapped view array. The section has no variables, so there is no setter; the page binding reaches
 * it through its dialLayout field. It has no inflate method; it is built when the page's include
 * is mapped.
 */
package com.app.core.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Binding of layout lottery_dial_layout: the wheel, its start button, the auto row and the prizes. */
public abstract class LotteryDialLayoutBinding extends ViewDataBinding {
    public final ResidueDegreeView residueDegreeView;
    public final ImageView dialImage;
    public final ImageView startButton;
    public final TextView guideView;
    public final FrameLayout adContainer;
    public final RecyclerView prizeRecycler;

    protected LotteryDialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ResidueDegreeView residueDegreeView
        , ImageView dialImage
        , ImageView startButton
        , TextView guideView
        , FrameLayout adContainer
        , RecyclerView prizeRecycler
    ) {
        // _localFieldCount is the number of observable slots the base class reserves; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.residueDegreeView = residueDegreeView;
        this.dialImage = dialImage;
        this.startButton = startButton;
        this.guideView = guideView;
        this.adContainer = adContainer;
        this.prizeRecycler = prizeRecycler;
    }
}
