/*
 * Keeps one LifeHolder per LifecycleOwner in a weak map, so an owner's entry goes away once
 * nothing else references the owner.
 */
package app.ui.support

import androidx.lifecycle.LifecycleOwner
import app.shared.lib.core.runtime.context.LifeHolder
import java.util.WeakHashMap

/**
 * The map never keeps an owner alive, and getOrPut builds a LifeHolder only when the owner has
 * none yet.
 */
private val holders = WeakHashMap<LifecycleOwner, LifeHolder>()

/** The owner's task holder (one per owner): its tasks run once the owner is started. */
fun LifecycleOwner.getOrCreateHolder(): LifeHolder = holders.getOrPut(this) { LifeHolder(this) }
