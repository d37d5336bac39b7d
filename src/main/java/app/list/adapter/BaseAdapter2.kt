/*
 * Wraps the MultiType adapter's one-to-many registration in three steps: forType registers a
 * class, add lists its binders, and onBind gives the linker that picks one of them. For example:
 * forType(Post::class).add(a, b).onBind { _, p -> A::class }.
 */
package app.list.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.OneToManyEndpoint
import com.drakeet.multitype.OneToManyFlow
import kotlin.reflect.KClass

/**
 * List adapter whose rows are bound by the binders registered per item type; a type with several
 * binders picks one per row.
 */
open class BaseAdapter2 : MultiTypeAdapter() {

    /** Starts registering several binders for items of [clazz]. */
    fun <T : Any> forType(clazz: KClass<T>): TypeBinders<T> = TypeBinders(register(clazz))

    class TypeBinders<T>(private val flow: OneToManyFlow<T>) {
        /** The binders that rows of this type may take. */
        fun add(vararg binders: ItemViewDelegate<T, *>): TypeLinker<T> = TypeLinker(flow.to(*binders))
    }

    class TypeLinker<T>(private val endpoint: OneToManyEndpoint<T>) {
        /** Picks the binder class for the row at a position. */
        fun onBind(linker: (Int, T) -> KClass<out ItemViewDelegate<T, *>>) {
            // The linker is called with each row's position and item and returns the binder class
            // for that row.
            endpoint.withKotlinClassLinker(linker)
        }
    }
}
