/*
 * Shows a vertical list of tracks taken from HabitListViewModel album updates, under a highlighted
 * title and above an ad container. initData wires it together: the recycler view and its click
 * handler come first, then the title, the ad, the toolbar buttons and finally an observer that
 * replaces the adapter list on each album emission. Tapping a track that is not yet a favorite
 * flags it, redraws that row and reports the position to the view model. The view model is built
 * lazily and scoped to this fragment, and the base class receives the same instance.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.ad.dialog.AdManager
import app.common.base.BaseViewModel
import app.common.base.BindingFragment
import app.core.util.common.misc.SpanFormatter
import app.core.util.common.helper.ToastUtils
import app.library.model.Playlist
import com.app.main.modules.movement.databinding.MovementBinding
import app.feature.detail.adapter.DetailBindingAdapter
import app.habits.ui.HabitListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.navigation.page.router.navigate
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

@Route(path = "/movement/page/home")
class MovementFragment : BindingFragment<MovementBinding>() {
    /**
     * Created on the first read of viewModel; NewInstanceFactory needs HabitListViewModel to have
     * a no-argument constructor.
     */
    private val viewModelLazy: Lazy<HabitListViewModel> = kotlin.lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(HabitListViewModel::class.java)
    }
    private val adapter: DetailBindingAdapter = DetailBindingAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MovementBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return MovementBinding.inflate(inflater, container, false)
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it can
     * parse, which would fail initData.
     */
    fun setTitleText() {
        binding.titleText.text = SpanFormatter.highlight(
            StringDecoder.decode(byteArrayOf(), 6),
            arrayOf(),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 105)),
            false,
        )
    }


    /**
     * Calling this forces the lazy view model to be created.
     */
    override fun provideViewModel(): BaseViewModel? = viewModel

    /**
     * The adapter and click listener are set before the observer is registered, so the first album
     * emission fills an adapter that is already attached.
     */
    override fun initData() {
        initRecyclerView()
        setTitleText()
        loadAd()
        binding.toolbar.setBackClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                requireActivity().finish()
            }
        })
        binding.toolbar.setMenuClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val context = requireContext()
                navigate(context, StringDecoder.decode(byteArrayOf(), 148))
            }
        })

        // A null album forwards null to setList rather than skipping the update.
        viewModel.updates.observe(this, object : Observer<Playlist.Album> {
            override fun onChanged(album: Playlist.Album?) {
                adapter.setList(album?.tracks)
            }
        })
    }

    fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int,
            ) {
                // For a row that is not a Track, the cast gives null: nothing is flagged, but the
                // row is still redrawn and markChecked still runs.
                val item: Playlist.Album.Track? = adapter.data[position] as? Playlist.Album.Track
                // A second tap on a favorite only shows a toast, so markChecked is not called
                // again for it.
                if (item?.isFavorite == true) {
                    ToastUtils.showShortToast(ByteStringDecoder.decode(byteArrayOf(), 95))
                    return
                }
                item?.isFavorite = true
                adapter.notifyItemChanged(position)
                // This passes the adapter position, so the view model must index its tracks the
                // same way the adapter list does.
                viewModel.markChecked(position)
            }
        })
    }

    fun loadAd() {
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 234),
            binding.adContainer,
            this,
            AdManager.createAdConfig(),
            { _: AdStatus -> }
        )
    }

    val viewModel: HabitListViewModel
        get() = viewModelLazy.value
}
