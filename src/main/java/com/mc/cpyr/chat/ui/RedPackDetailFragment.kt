package com.mc.cpyr.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.marker.RPGRepository
import app.ui.counter.ItemCounter
import com.mc.cpyr.chat.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch

/**
 * The detail of an opened red packet: the user's coins after it, fetched from the wallet. When the
 * dialog closes it emits (coins before, coins after) for the page's counter.
 * [isFirst] is true for the packet opened by the guide on a new user's first visit.
 */
class RedPackDetailFragment(private val isFirst: Boolean = false) : DialogFragment() {

    private val result = PublishSubject.create<Pair<Int, Int>>()

    private val before = ItemCounter.counter.value ?: 0

    private var after = before

    fun showDialog(fragmentManager: FragmentManager, tag: String): Observable<Pair<Int, Int>> {
        show(fragmentManager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.chat_red_pack_detail, container, false)
        val coins = view.findViewById<TextView>(R.id.detail_coins)
        coins.text = before.toString()
        view.findViewById<View>(R.id.detail_close).setOnClickListener { dismissAllowingStateLoss() }
        lifecycleScope.launch {
            RPGRepository.getInstance().fetchWallet().collect {
                val wallet = it.data
                if (it.isSuccess && wallet != null) {
                    after = wallet.redTicket
                    coins.text = after.toString()
                }
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        result.onNext(before to after)
        result.onComplete()
    }
}
