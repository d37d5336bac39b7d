/*
 * Bottom sheet for one placement id: once its activity is created it runs two actions, fills a
 * four-column grid from the view model's ad list, wires the buttons and shows an ad in the
 * container. The confirm button starts a rewarded ad. When that ad is dismissed, the sheet stops
 * being cancelable and requests data for the placement. When the returned LiveData emits, the
 * sheet sets RESULT_OK and dismisses itself.
 */
package app.ad.list.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import ad.dialog.base.BaseSheet
import app.action.dispatch.ActionRunner
import app.ad.dialog.AdManager
import app.ad.list.databinding.PopupScenesPreBinding
import app.common.viewmodel.BaseFragment
import app.redpacket.news.adapter.NewsAdapter
import app.support.lifecycle.LifeHolder
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class PopupScenesPreFragment() : BaseSheet<Int>() {

    /**
     * Keeps the id in arguments so it survives recreation through the no-arg constructor.
     */
    constructor(placementId: String) : this() {
        arguments = Bundle().apply { putString(KEY_PLACEMENT_ID, placementId) }
    }

    /**
     * Throws if no arguments were set, and yields an empty string if the key is absent.
     */
    val placementId: String get() = requireArguments().getString(KEY_PLACEMENT_ID).orEmpty()

    companion object {
        private const val KEY_PLACEMENT_ID = "placement_id"

        init {
            // Decodes one string when the class loads; the result is not used.
            ByteStringDecoder.decode(byteArrayOf(), 168)
        }
    }

    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BaseFragment::class.java) }

    override fun createObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    lateinit var binding: PopupScenesPreBinding

    private val lifeHolder = LifeHolder(this)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PopupScenesPreBinding.inflate(inflater, container, false)
        return binding
    }

    private val adapter: NewsAdapter by lazy { NewsAdapter() }
    /**
     * Starts true and is set false once the rewarded ad is dismissed, which turns shouldShowAd
     * off.
     */
    private var cancelable = true

    override fun shouldShowAd(): Boolean {
        return cancelable
    }

    /**
     * The close, skip and success paths all dismiss through this override, so each of them runs
     * runActionB30 afterwards.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        ActionRunner.runActionB30()
    }

    private fun init() {
        setupClickListeners()
        loadAdIntoContainer()
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            // Runs both actions before the rewarded ad is requested.
            ActionRunner.runActionA2()
            ActionRunner.resetAdState()
            showAdDialog()
        }
        binding.skipButton.setOnClickListener {
            ActionRunner.runActionB180()
            dismissAllowingStateLoss()
        }

    }

    private fun loadAdIntoContainer() {
        AdManager.showAd(
            adKey = StringDecoder2.decode(byteArrayOf(), 250),
            container = binding.adContainer,
            lifecycleOwner = this,
        ) { status ->
            AdStatusHandler(status)
        }
    }

    private fun showAdDialog() {
        // Uses childFragmentManager, so the ad dialog is hosted by this sheet.
        AdManager.loadAdWithStatus(ByteStringDecoder.decode(byteArrayOf(), 219), childFragmentManager) { status ->
            when (status) {
                AdStatus.ON_PLACEMENT_FAILED -> {
                    ActionRunner.runActionB204()
                }

                AdStatus.ON_REWARDED_AD_DISMISSED -> {
                    // Cleared before the request so the ad is not offered again while data loads.
                    cancelable = false
                    loadData()
                }

                else -> {}
            }
        }
    }

    private fun loadData() {
        lifeHolder.runWhenReady {
            val myPayLiveData = viewModel.requestAd(
                requireContext(),
                ByteStringDecoder.decode(byteArrayOf(), 32),
                placementId
            )
            // A null result attaches no observer, and the sheet stays open. Any emitted value,
            // whatever it holds, completes the sheet.
            myPayLiveData?.observe(this@PopupScenesPreFragment) {
                setResult(Activity.RESULT_OK)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        val list = viewModel.getAdList()
        adapter.setItems(list)
    }

    /**
     * The grid is filled before init, which wires the buttons and starts the container ad; both
     * steps need the binding created in onCreateBinding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionRunner.runActionA50()
        ActionRunner.runActionB164()
        setupRecyclerView()
        init()
    }


}
