/*
 * Shows a grid of toggle items sized by the WATCH balance limit, plus a withdraw text, and moves a
 * Lottie finger overlay to guide the user. On construction it wires the grid and click callbacks,
 * fills the items with buildItems and setData, and may switch to the hint text. Item taps and
 * withdraw taps are passed to one OnWithdrawListener. setData and markItemDone both re-run
 * attachToFirstMatch, which moves the finger. The items list is shared by buildItems, setData and
 * markItemDone, and fingerView holds the last overlay added to the container.
 */
package com.mc.cpyr.running.common.widgets.withdraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.core.util.common.misc.LottieOverlay
import app.core.util.main.ui.R
import app.core.util.main.ui.databinding.TransactionsResponse
import app.reward.client.android.main.ui.toggle.ToggleAdapter
import app.reward.client.android.main.ui.toggle.ToggleState
import app.util.text.codec.strings.ByteStringDecoder
import app.fragment.router.DpUtils as DensityUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ooOO0oO

class CommonWithdrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent set to true, so container, recyclerView and
     * tvWithdraw live inside this view.
     */
    private val binding: TransactionsResponse = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_common_withdraw,
        this, true
    )

    private val adapter = ToggleAdapter()
    /**
     * buildItems refills this list, and setData replaces it with the caller's list, which the
     * adapter then shows.
     */
    private var items = mutableListOf<ToggleState>()
    private var listener : OnWithdrawListener? = null
    private var fingerView : View? = null
    private val finger: LottieOverlay by lazy {
        LottieOverlay()
    }

    interface OnWithdrawListener {
        fun onItemClick(position: Int)
        fun onWithdrawClick()
    }

    init {
        val balanceLimit = AppConfig.getBalanceLimit(GoldType.WATCH)
        // Falls back to 5 columns when no limit is configured, and buildItems uses the same rule,
        // so all items fit in one row.
        val count = balanceLimit?.getLimitCount() ?: 5
        binding.recyclerView.apply {
            adapter = this@CommonWithdrawView.adapter
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, count)
        }
        adapter.setOnItemChildClickListener(object : ooOO0oO {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                this@CommonWithdrawView.listener?.onItemClick(position)
            }
        })
        setData(buildItems())
        if(AppConfig.isBalanceSufficient(GoldType.WATCH)) {
            showHint()
        }
        binding.tvWithdraw.setOnClickListener {
            listener?.onWithdrawClick()
        }
    }

    // Points the finger at the first enabled item once the list is laid out, otherwise at the withdraw text.
    fun attachToFirstMatch()  {
        val index = items.indexOfFirst {
            it.enabled
        }
        if (index != -1) {
            // Item views exist only after layout, so the lookup waits for the next layout pass,
            // and the listener removes itself so it runs once.
            binding.recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Gives null when that position has no bound view, and then no finger is
                    // attached.
                    adapter.getViewByPosition(index, R.id.item_content)?.let {
                        attachFinger(it)
                    }
                }
            })
        } else {
            // The finger moves to the withdraw text only if one was attached before.
            if (fingerView != null) {
                binding.container.removeView(fingerView)
                attachFinger(binding.tvWithdraw)
            }
        }
    }

    private fun attachFinger(view: View
    ) {
        finger.imageFolder = ByteStringDecoder.decode(byteArrayOf(), 204)
        finger.animationAsset = ByteStringDecoder.decode(byteArrayOf(), 178)
        val horizontalOffsetDp = 10
        // The value is negated, so the overlay sits 10 dp, converted to pixels, to the left of the
        // target.
        val offsetPx = -DensityUtils.dpToPx(
            horizontalOffsetDp.toFloat()
        )
        // Half the target's height, so a target 48 px tall gives 24.
        val centerOffsetY = view.height / 2
        // Removing the old overlay first keeps at most one finger in the container.
        if (fingerView != null) binding.container.removeView(fingerView)
        fingerView = finger.attachView(
            parent = binding.container,
            target = view,
            offsetX = offsetPx,
            offsetY = centerOffsetY
        )
    }

    fun showHint() {
        if (fingerView != null) binding.container.removeView(fingerView)
        // fingerView keeps its reference after the removal, so a later attachToFirstMatch with no
        // enabled item still moves the finger to tvWithdraw.
        binding.tvWithdraw.text = ByteStringDecoder.decode(byteArrayOf(), 211)
    }

    fun buildItems(): MutableList<ToggleState> {
        val balanceLimit = AppConfig.getBalanceLimit(GoldType.WATCH)
        val count = balanceLimit?.getLimitCount() ?: 5
        val allBalance = AppConfig.getBalanceFor(GoldType.WATCH) ?: 0

        if (items.isNotEmpty()) {
            items.clear()
        }
        // Each flag is allBalance <= index. With a balance of 2 and a count of 5, indices 0 and 1
        // are false and 2 to 4 are true, so the finger goes to index 2.
        for (index in 0 until count) {
            items.add(ToggleState(allBalance <= index))
        }
        // Returns the same list held in items, so setData(buildItems()) assigns items to itself.
        return items
    }

    fun markItemDone(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException. Disabling the item moves the
        // finger to the next enabled item, or to the withdraw text when none is left.
        items[index].enabled = false
        adapter.notifyItemChanged(index)
        attachToFirstMatch()
    }

    fun setData(data: MutableList<ToggleState>) {
        items = data
        adapter.setList(data)
        attachToFirstMatch()
    }

    fun setListener(listener: OnWithdrawListener) {
        // Only one listener is held, and each call replaces the one before.
        this.listener = listener
    }
}
