/*
 * Builds the ad fragment for a flow entry and reports analytics events across its lifecycle. Each
 * createFragment call tracks one event. It then gives AdFragment a fixed decoded string and the
 * shared AdStatusListener, which turns show, click and close statuses into their own tracked
 * events.
 */
package fragment

import androidx.fragment.app.Fragment
import app.ad.flow.fragment.AdFragment
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.data.model.ResultCallback2
import app.fragment.api.FragmentFactory
import app.launch.ReportDispatcher
import app.text.decrypt.StringDecryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.text.common.codec.bytes.StringDecoder2

class AdFragmentFactory : FragmentFactory {
    companion object {
        // 类加载时执行一次
        init {
            // Runs once when the class is loaded, so the preload happens before the first
            // createFragment call.
            StringDecryptor.preload()
        }
    }

    override fun createFragment( flowEntry: FlowEntry): Fragment {
        ReportDispatcher.instance.trackEvent(StringDecryptor.decryptString161())
        return AdFragment.newInstance(StringDecoder2.xorDecode(byteArrayOf(), 217), AdStatusListener)
    }

    override fun bindFragment(fragmentState: FragmentState) {
        fragmentState.setBounds(0, 0, 0, 0)
        fragmentState.markDirty(true)
    }

    /**
     * One stateless instance is shared by every fragment this factory creates; statuses other than
     * the three listed are ignored.
     */
    private object AdStatusListener : ResultCallback2<AdStatus> {
        override fun accept(status: AdStatus) {
            if (status != null) {
                when (status) {
                    AdStatus.SHOW_SUCCESS -> ReportDispatcher.instance.trackEvent(StringDecryptor.decryptString29())
                    AdStatus.CLICK -> ReportDispatcher.instance.trackEvent(StringDecryptor.decryptString143())
                    AdStatus.CLOSE -> ReportDispatcher.instance.trackEvent(StringDecryptor.decryptCloseEvent())
                    else -> {}
                }
            }
        }
    }
}
