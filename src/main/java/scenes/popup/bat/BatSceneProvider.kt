/*
 * Supplies the BAT scene: its type comes from the trigger enum, its ad slots from section B of the
 * current config, and its fragment from the given factory for one slot.
 */
package scenes.popup.bat

import androidx.fragment.app.Fragment
import app.util.text.codec.strings.ByteStringDecoder
import app.proxy.config.ConfigHolder
import ads.config.model.AdConfig
import app.base.callback.fragment.FlowEntry
import app.fragment.api.FragmentFactory
import com.tz.scenes.impl.common.TriggerEnum as ScenesEnum
import app.scene.base.BaseScene

class BatSceneProvider : BaseScene() {
    override val type: String get() = ScenesEnum.BAT.type

    /**
     * The entry is enabled only when section B's short title equals a decoded constant.
     */
    override fun createFragment(factory: FragmentFactory, slot: AdConfig.AdSlot2): Fragment? {
        // The third entry argument is left at its default value
        return factory.createFragment(FlowEntry(slot, type, enabled = ConfigHolder.instance.getConfig()?.sectionB?.shortTitle == ByteStringDecoder.decode(byteArrayOf(), 12)))
    }

    /**
     * Empty when there is no config or no section B.
     */
    override val configs: List<AdConfig.AdSlot2> get() = ConfigHolder.instance.getConfig()?.sectionB?.listSlots ?: emptyList()
}
