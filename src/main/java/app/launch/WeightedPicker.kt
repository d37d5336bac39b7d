/*
 * Keeps items with integer weights in insertion order and picks one by a random roll over the
 * weights' sum.
 */
package app.launch

import kotlin.random.Random

/** Draws one of its items at random, each as often as its weight says. */
class WeightedPicker<T> {
    class WeightedItem<T>(val value: T)

    private val items = mutableListOf<Pair<WeightedItem<T>, Int>>()

    fun add(item: WeightedItem<T>, weight: Int) {
        items.add(item to weight)
    }

    fun selectItem(): WeightedItem<T> {
        // With weights 1 and 3 the roll is 0 to 3: 0 picks the first item and 1 to 3 pick the
        // second. An empty picker or a zero sum makes nextInt throw IllegalArgumentException.
        var roll = Random.nextInt(items.sumOf { it.second })
        for ((item, weight) in items) {
            if (roll < weight) return item
            roll -= weight
        }
        return items.last().first
    }

    fun next(): T = selectItem().value
}
