/*
 * A scene with no ad slots or page, keyed by the UM trigger type.
 */
package app.scene.um

import app.scene.base.BaseScene
import com.tz.scenes.impl.common.TriggerEnum

/** The scene of the user-monitor (UM) trigger. */
class UmScene : BaseScene() {
    override val type: String get() = TriggerEnum.UM.type
}
