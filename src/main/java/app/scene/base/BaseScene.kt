/*
 * Describes what a triggered scene offers: a type key, its ad slots, and a page built for a chosen
 * slot.
 */
package app.scene.base

import ads.config.model.AdConfig
import androidx.fragment.app.Fragment
import app.fragment.api.FragmentFactory

/**
 * A popup scene that a trigger hands on once its conditions are met: its ad slots ([configs]) and,
 * for one of them, the page that the slot's factory makes ([createFragment]).
 */
abstract class BaseScene {
    abstract val type: String

    open val configs: List<AdConfig.AdSlot2> get() = emptyList()

    /**
     * Returns null by default, meaning the scene has no page.
     */
    open fun createFragment(factory: FragmentFactory, slot: AdConfig.AdSlot2): Fragment? = null
}
