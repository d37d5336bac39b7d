/*
 * Shows a charge screen that binds a ClockPresenter shared with the host activity, adds a child
 * screen, and fills a date range and icon from the forecast repository. A toggle button opens a
 * popup menu. That menu's single action leads to a confirm dialog. Confirming the dialog disables
 * AdManager and finishes the host activity without an exit animation. All wiring happens in
 * onActivityCreated, which runs after onViewCreated has set the title, so the binding is already
 * available there.
 */
package app.battery.charge.screen

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import app.time.ticker.ClockPresenter
import com.app.scenes.R
import com.app.scenes.databinding.BatteryChargeBinding
import app.ad.status.mapping.secondary.AdManager
import com.app.scenes.impl.ui.lock.v.popup.AdSkipView
import com.app.stats.event.tracker.EventTracker
import com.ktx.lifecycle.SimpleLifecycleObserver
import com.ktx.lifecycle.addSimpleObserver
import com.lib.common.analytics.event.names.EventNames
import com.lib.common.ui.base.page.BaseActivity
import com.lib.common.ui.base.page.BaseBindingFragment
import com.lib.common.ui.base.page.ext.showFragmentTip
import com.lib.data.weather.model.WeatherIcons
import com.lib.data.weather.repo.ForecastRepository
import app.media.screen.ScreenRouter
import app.text.common.codec.bytes.StringDecoder2 as StringDecoder
import app.text.common.codec.bytes.StringDecoder2
import com.widget.anim.Ticker

class BatteryChargeFragment : BaseBindingFragment<BatteryChargeBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BatteryChargeBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return BatteryChargeBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to requireActivity(), so the instance is shared with the activity and its other
     * fragments. Being lazy, its first access must come after the fragment is attached, or
     * requireActivity() throws.
     */
    private val viewModel: ClockPresenter by lazy {
        ViewModelProvider(requireActivity()).get(ClockPresenter::class.java)
    }

    private fun setupToggleButton(toggle: ImageView) {
        // This runs from a posted runnable that may fire after the fragment has detached.
        // Returning early avoids requireContext() throwing below.
        if (context == null) return

        val skipView = AdSkipView.create()
        skipView.setAutoHide(false)
        skipView.bindTo(requireContext(), R.layout.popup_lock_menu)
        skipView.setFlag(true)
        // The attach listener is registered before build(), so the menu text and click handler are
        // set up on the inflated popup layout.
        skipView.setOnAttachListener(object : AdSkipView.Listener {
            override fun onAttached(contentView: View, popup: AdSkipView) {
                // The cast assumes popup_lock_menu contains a TextView with this id.
                val titleTextView = contentView.findViewById<View>(R.id.popup_action_text) as TextView
                titleTextView.text = StringDecoder2.xorDecode(byteArrayOf(), 132)
                // Logs the click, closes the popup through toggle(), then opens the confirm
                // dialog.
                titleTextView.setOnClickListener {
                    EventTracker.getInstance().logEvent(EventNames.popupActionClick())
                    popup.toggle()
                    showConfirmDialog()
                }
            }

        })

        // When the popup closes, restore the toggle button
        skipView.setOnDismissListener(object : PopupWindow.OnDismissListener {
            // The toggle was disabled when the popup opened. It is re-enabled 200 ms after any
            // dismissal, however the popup closed.
            override fun onDismiss() {
                EventTracker.getInstance().logEvent(EventNames.menuDismiss())
                toggle.postDelayed({
                    toggle.isEnabled = true
                }, 200)
            }
        })
        skipView.build()
        toggle.setOnClickListener {
            // Not showing: open the popup at the button.
            // Showing: close it.
            if (!skipView.isToggled) {
                EventTracker.getInstance().logEvent(EventNames.menuOpen())
                skipView.animateTo(
                    toggle,
                    2,
                    0
                )
                toggle.isEnabled = false // Disable button to prevent user clicking again.
            } else {
                EventTracker.getInstance().logEvent(EventNames.menuClose())
                skipView.toggle()
            }
        }
    }

    private fun observeChargeInfo() {
        val repository = ForecastRepository.instance
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emission expects non-null items with at least one element, and only the first element is
        // shown.
        repository.forecastLiveData().observe(this@BatteryChargeFragment.viewLifecycleOwner, Observer { dayInfo ->
            dayInfo.items!!.let { chargeInfo ->
                val firstCell = chargeInfo[0]
                // Show the entire container region
                this@BatteryChargeFragment.binding.container.visibility = View.VISIBLE
                // Get the image resource ID for first cell's name.
                val iconRes = WeatherIcons.iconFor(firstCell.name.toString())
                // For example, from 3 and to 8 give "3~8" followed by the decoded suffix.
                binding.dateText.text = "${firstCell.from}~${firstCell.to}${StringDecoder2.xorDecode(byteArrayOf(), 17)}"
                binding.chargeIcon.setImageResource(iconRes)
            }
        })
        // Requests a load after the observer is registered, so the result reaches the observer
        // above.
        repository.refresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toggleButton = binding.toggleButton
        // Posting defers popup setup until the toggle has been attached and laid out, since the
        // popup is anchored to it.
        toggleButton.post {
            setupToggleButton(toggleButton)
        }
        binding.viewModel = viewModel
        // The presenter refresh runs in a coroutine so onActivityCreated does not wait for it.
        uiScope.launch { viewModel.refresh() }
        EventTracker.getInstance().logPageView(EventNames.pageShow())

        initTimer()
        val ticker = Ticker()
        ticker.interval = 2800L
        // The ticker is tied to the view lifecycle: it is attached to the title on onStop and
        // stopped on onDestroy.
        viewLifecycleOwner.lifecycle.addSimpleObserver(object : SimpleLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                ticker.attach(binding.titleText)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                ticker.stop()
            }
        })
        val screen = ScreenRouter.instance.createFragment(
            0,
            StringDecoder2.xorDecode(byteArrayOf(), 231)
        )
        // After recreation the child fragment manager restores the earlier child, so a new one is
        // added only when the container is empty. A null screen adds nothing.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) screen?.let {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, it, StringDecoder.xorDecode(byteArrayOf(), 244))
                .commit()
        }
        observeChargeInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = StringDecoder.xorDecode(byteArrayOf(), 74)
    }

    private fun initTimer() {

    }

    /**
     * AlertDialog dismisses itself after a button click, so the negative button needs no action of
     * its own.
     */
    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // No operation.
        }
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme).apply {
            setTitle(StringDecoder2.xorDecode(byteArrayOf(), 35))
            setMessage(StringDecoder2.xorDecode(byteArrayOf(), 76))
            // Confirming disables AdManager and shows a tip. If the host is a BaseActivity, it is
            // finished, and overridePendingTransition(0, 0) suppresses the exit animation.
            setPositiveButton(StringDecoder.xorDecode(byteArrayOf(), 169)) { _, _ ->
                AdManager.instance.setEnabled(false)
                showFragmentTip(StringDecoder2.xorDecode(byteArrayOf(), 214))
                val hostActivity = activity as? BaseActivity
                hostActivity?.let {
                    it.finish()
                    it.overridePendingTransition(0, 0)
                }
            }
            setNegativeButton(StringDecoder.xorDecode(byteArrayOf(), 57), NoOpClickListener)
        }
        // getButton returns null until the dialog has been shown, so the button colours are set
        // only after show().
        val dialog = builder.create()
        dialog.show()
        // Black text on both dialog buttons.
        val bottomButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        bottomButton.setTextColor(Color.BLACK)

        val topButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        topButton.setTextColor(Color.BLACK)

    }

    override fun onRelease() {
        super.onRelease()
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance or newInstance call.
         */
        init {
            EventNames.preload()
        }

        fun newInstance(): BatteryChargeFragment {
            return BatteryChargeFragment()
        }
    }
}
