/*
 * A scene with no ad slots or page, keyed by the home trigger type.
 */
package app.scenes.provider.home

import app.scene.base.BaseScene
import com.tz.scenes.impl.common.TriggerEnum

/** The scene of the home trigger. */
class HomeScenesProvider : BaseScene() {
    override val type: String get() = TriggerEnum.HOME.type
}
