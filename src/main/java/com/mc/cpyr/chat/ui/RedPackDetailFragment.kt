/*
 * Shows the detail dialog of an opened red packet. The coin count is read when the fragment object
 * is made and shown at once; later, the award that HomeViewModel loads for the packet taken from
 * the DataBus replaces that count. The result subject fires once, from onDestroy, with the pair
 * (before, after), then completes.
 */
package com.mc.cpyr.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.chat.list.viewmodel.HomeViewModel
import app.chat.list.viewmodel.ViewModelFactory
import app.chat.model.MessageItemViewModel
import app.ui.counter.ItemCounter
import com.mc.cpyr.chat.R
import com.mc.cpyr.rgp.model.data.AwardScene
import com.vellafen.baselib.core.base.bus.DataBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The detail of an opened red packet: it books the packet's award (the packet that the page posted
 * on the DataBus) and shows the user's coins after it. When the dialog closes it emits (coins
 * before, coins after) for the page's counter.
 * [isFirst] is true for the packet opened by the guide on a new user's first visit (the new-user scene).
 */
class RedPackDetailFragment(private val isFirst: Boolean = false) : DialogFragment() {

    private val result = PublishSubject.create<Pair<Int, Int>>()

    /**
     * This is read when the fragment is constructed, not when it is shown; a null counter gives 0.
     */
    private val before = ItemCounter.counter.value ?: 0

    /**
     * This stays equal to before when no award arrives, so the emitted pair is then (n, n).
     */
    private var after = before

    /**
     * The subject is a PublishSubject, so only subscribers present when onDestroy fires get the
     * pair; subscribing to the returned value right away is enough.
     */
    fun showDialog(fragmentManager: FragmentManager, tag: String): Observable<Pair<Int, Int>> {
        show(fragmentManager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.chat_red_pack_detail, container, false)
        val coins = view.findViewById<TextView>(R.id.detail_coins)
        coins.text = before.toString()
        view.findViewById<View>(R.id.detail_close).setOnClickListener { dismissAllowingStateLoss() }
        val viewModel = ViewModelProvider(this, ViewModelFactory())[HomeViewModel::class.java]
        // Null awards are skipped; otherwise redTicket becomes the new count and replaces the
        // text.
        viewModel.awardFlow.observe(this) { award ->
            if (award != null) {
                after = award.redTicket
                coins.text = after.toString()
            }
        }
        // The posted value must be a MessageItemViewModel; a null or any other value makes this
        // cast throw.
        val packet = DataBus.get().with(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 109)).value as MessageItemViewModel
        // The enum name is sent as the scene, so the guided packet goes out as "new_" and the
        // others as "newredpack".
        viewModel.loadAwards(packet.viewType.toString(), if (isFirst) AwardScene.new_.name else AwardScene.newredpack.name)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        result.onNext(before to after)
        result.onComplete()
    }
}
