/*
 * Holds typed references to the ten views of include_virun_walk, from the root RelativeLayout to
 * the task RecyclerView, plus an inflate that goes through DataBindingUtil.
 * IncludeVirunWalkBindingImpl passes the views in slot order, and the fields are final, so each
 * reference stays fixed for the binding's life. No variable setters are declared, so the views are
 * read and changed directly through these fields. Inside fragment_virun_step this binding is
 * reached as walkInc.
 */
package com.dn.cxs.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.deandroidwk.daectstech.R;

/** Binding of layout include_virun_walk: the run home's step card, online red packets, withdraw ticker and task grid. */
public abstract class IncludeVirunWalkBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout walkRootLyt;
    public final android.widget.TextView tvBalanceDate;
    public final android.widget.TextView walkStepNumTv;
    /**
     * StepProgressView is the module's own widget. The view at walk_progress must be of this type,
     * or the cast in the Impl constructor fails.
     */
    public final com.dn.cxs.step.view.widget.StepProgressView walkProgress;
    public final android.widget.TextView walkRewardBtn;
    public final android.widget.FrameLayout clId;
    public final android.widget.TextView tvOnlineReceiveHint;
    public final androidx.recyclerview.widget.RecyclerView rvOnlineReceiveRedPacket;
    /**
     * Holds the WithdrawTickerView at id task_view_model_list; as with walkProgress, the layout
     * must declare this type there.
     */
    public final com.dn.cxs.step.view.widget.WithdrawTickerView taskViewModelList;
    public final androidx.recyclerview.widget.RecyclerView taskContainer;

    protected IncludeVirunWalkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout walkRootLyt
        , android.widget.TextView tvBalanceDate
        , android.widget.TextView walkStepNumTv
        , com.dn.cxs.step.view.widget.StepProgressView walkProgress
        , android.widget.TextView walkRewardBtn
        , android.widget.FrameLayout clId
        , android.widget.TextView tvOnlineReceiveHint
        , androidx.recyclerview.widget.RecyclerView rvOnlineReceiveRedPacket
        , com.dn.cxs.step.view.widget.WithdrawTickerView taskViewModelList
        , androidx.recyclerview.widget.RecyclerView taskContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walkRootLyt = walkRootLyt;
        this.tvBalanceDate = tvBalanceDate;
        this.walkStepNumTv = walkStepNumTv;
        this.walkProgress = walkProgress;
        this.walkRewardBtn = walkRewardBtn;
        this.clId = clId;
        this.tvOnlineReceiveHint = tvOnlineReceiveHint;
        this.rvOnlineReceiveRedPacket = rvOnlineReceiveRedPacket;
        this.taskViewModelList = taskViewModelList;
        this.taskContainer = taskContainer;
    }

    /**
     * Inflates the layout on its own. Inside fragment_virun_step this binding is created by
     * mapBindings of the parent instead.
     */
    public static IncludeVirunWalkBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.include_virun_walk, root, attachToRoot);
    }
}
