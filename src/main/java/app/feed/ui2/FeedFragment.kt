/*
 * Shows items from an activity-scoped PopupScenesViewModel in a RecyclerView, under a title built
 * from decoded text. initView logs an event, then bindHeader sets the title and registers a result
 * callback on the view model, then observeViewModel wires the observers. Item lists replace the
 * adapter contents, page indexes refresh one row, and a true ad-load result rewrites the title.
 * The callback given to create fires at most once and is then dropped.
 */
package app.feed.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ad.delay.control.PopupScenesViewModel
import app.feed.ui.binder.StatusBinder
import app.ad.dao.CacheTask
import com.app.client.databinding.FragmentFeedBinding
import app.util3.EventLogger
import com.base.ui.fragment.core.binding.BaseBindingFragment
import app.text.decrypt.StringDecryptor
import app.data.model.Callback
import app.data.model.Resource
import app.data.model.ResultCallback2
import com.drakeet.multitype.MultiTypeAdapter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class FeedFragment : BaseBindingFragment<FragmentFeedBinding>() {
    companion object {
        init {
            // 类加载时调用一次解码器
            StringDecoder2.decode(byteArrayOf(), 15)
        }

        /**
         * Factory that stores the callback later fired by invokeToggleCallback.
         */
        fun create(callback: Callback<Fragment, Boolean>): FeedFragment {
            return FeedFragment().apply {
                toggleCallback = callback
            }
        }
    }
    
    /**
     * Null until create sets it, and null again after its first invocation.
     */
    private var toggleCallback: Callback<Fragment, Boolean>? = null
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedBinding {
        return FragmentFeedBinding.inflate(inflater, container, false)
    }
    
    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity;
     * first read happens in initView, when the fragment is attached.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }
    
    /**
     * Only CacheTask items have a registered binder here.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(CacheTask::class, StatusBinder())
        }
    }
    
    override fun initView() {
        super.initView()

        // Runs on every view creation, before the observers are attached.
        EventLogger.logEvent(
            viewModel.popupData.key,
            mapOf(StringDecoder.decode(byteArrayOf(), 242) to StringDecoder2.decode(byteArrayOf(), 136))
        )
    
        bindHeader()
    
        observeViewModel()
    }
    
    private fun bindHeader() {
        val header = StringDecryptor.decryptString55()
        binding.tvTitle.text = header + StringDecoder2.decode(byteArrayOf(), 55)
    
        // The view model keeps this callback and forwards each Boolean result to
        // invokeToggleCallback.
        viewModel.setResultCallback(object : ResultCallback2<Boolean>{
            override fun accept(result: Boolean) {
                invokeToggleCallback(result)
            }
        })
    }
    
    private fun observeViewModel() {
        // 设置 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        
        viewModel.adLoadLiveData.observe(viewLifecycleOwner, object: Observer<Resource<Boolean>>{
            override fun onChanged(it: Resource<Boolean>) {
                // The data is nullable, so only an explicit true changes the title; false or null
                // keep the bindHeader title.
                if (it.data == true) {
                    var text = StringDecryptor.decryptString55()
                    text += StringDecoder2.decode(byteArrayOf(), 172)
                    text += StringDecryptor.decryptString180()
                    binding.tvTitle.text = text
                }
            }
        })
        
        // 观察数据列表
        viewModel.getItemsLiveData().observe(viewLifecycleOwner, object: Observer<List<Any>>{
            override fun onChanged(items: List<Any>) {
                showItems(items)
            }
        })
        
        viewModel.getPageIndexLiveData().observe(viewLifecycleOwner, object: Observer<Int> {
            override fun onChanged(pageIndex: Int) {
                val index = pageIndex
                
                // 更新 Adapter 中指定索引的项
                if (index >= 0 && adapter.items.size > index) {
                    adapter.notifyItemChanged(index)
                }
            }
        })
    }
    
    private fun showItems(items: List<Any>) {
        // 更新数据
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = items
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }
    
    private fun invokeToggleCallback(result: Boolean) {
        toggleCallback?.let {
            it.onResult(this@FeedFragment, result)
        }
        // Cleared after the call, so later results reach no one.
        toggleCallback = null
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
