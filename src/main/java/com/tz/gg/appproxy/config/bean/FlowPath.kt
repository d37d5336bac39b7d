/*
 * Describes a traffic flow as a source, a layout style, optional scene parameters and an ordered
 * list of path strings. Each path string holds a path name and an ad name split by a separator.
 * Every accessor first calls parser(), which lazily builds a name-to-Entry map, an ordered name
 * list and a flow key. The derived fields are transient, so Java serialization does not write
 * them, and parser() rebuilds them whenever they are null or empty. Equality and hashing depend
 * only on the flow key.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0
import oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO

/**
 * 流量路径
 */
class FlowPath(
    /**
     * 来源
     */
    val from: String,
    /**
     * 排版样式
     */
    val style: String,
    /**
     * 路径列表，每项包含路径名称和广告名称
     */
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * Value type that compares and hashes by both name and adName.
     */
    class Entry(val name: String, val adName: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Entry && name == other.name && adName == other.adName
        }

        override fun hashCode(): Int {
            return name.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            return oOooooo0.oOooooo0(byteArrayOf(), 104) + name + oOooooo0.oOooooo0(byteArrayOf(), 28) + adName + oOooooo0.oOooooo0(byteArrayOf(), 129)
        }
    }

    /**
     * Path names in step order: index 0 is step 1. Duplicate names are all kept here, while
     * pathHash holds only the last Entry for each name.
     */
    @Transient
    private var pathNames: MutableList<String> = mutableListOf()

    @Transient
    private var pathHash: Map<String, Entry> = mapOf()

    @Transient
    private var cachedFlowKey: String = ""

    //由来源、样式、场景参数和路径组成的键
    val flowKey: String
        get() {
            parser()
            return cachedFlowKey
        }

    /**
     * A single-entry map whose value is the flow key.
     */
    val param: Map<String, String>
        get() = mapOf(ooOO0oO.oOooooo0(byteArrayOf(), 63) to flowKey)

    /**
     * 路径的广告名称
     */
    fun getPathAdName(path: String): String {
        parser()
        // An empty path always gives "", even though an empty path string is stored under the name
        // "".
        if (path.isEmpty()) return ""
        var name = ""
        pathHash[path]?.also {
            name = it.adName
        }
        return name
    }

    /**
     * 第几步的广告名称
     */
    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    /**
     * 第几步的路径
     */
    fun getStepPath(step: Int): String {
        parser()
        var name = ""
        // Steps are 1-based: step 1 reads index 0, while step 0 or a step past the list size gives
        // "".
        val stepIndex = step - 1
        if (stepIndex >= 0 && stepIndex < pathNames.size) {
            name = pathNames[stepIndex]
        }
        return name
    }

    /**
     * 是否包含该路径
     */
    fun containsPath(path: String): Boolean {
        parser()
        if (path.isEmpty()) return false
        return pathHash.containsKey(path)
    }

    /**
     *  第几步的路径是否存在
     */
    fun containsStep(step: Int) = containsPath(getStepPath(step))

    /**
     * 解析
     */
    private fun parser() {
        if (paths.isNotEmpty()) {
            // Builds the map only while it is empty. A non-empty paths list always adds at least
            // one key, so the build runs once.
            if (pathHash.isNullOrEmpty()) {
                val tempPathHash = hashMapOf<String, Entry>()

                pathNames = mutableListOf()
                for (path in paths) {
                    var entry = if (path.isNullOrEmpty()) {
                        Entry("", "")
                    } else {
                        // Only the first two pieces are used, so "a", separator, "b", separator,
                        // "c" yields name a and adName b.
                        val keys = path.split(ooOO0oO.oOooooo0(byteArrayOf(), 112))
                        when {
                            keys.isEmpty() -> {
                                Entry("", "")
                            }
                            keys.size == 1 -> {
                                Entry(keys[0], "")
                            }
                            keys.size > 1 -> {
                                Entry(keys[0], keys[1])
                            }
                            else -> {
                                Entry("", "")
                            }
                        }
                    }

                    // A repeated name replaces the earlier Entry in the map.
                    tempPathHash[entry.name] = entry
                    pathNames.add(entry.name)
                }
                pathHash = tempPathHash
            }

        }

        // The "/" below makes the key non-empty, so it is computed only once.
        if (cachedFlowKey.isNullOrEmpty()) {
            // A blank senseParams becomes "". Otherwise the trimmed value is used.
            val senseParamsData = senseParams.trim().ifEmpty { null } ?: ""
            val pathValue = paths.joinToString(ooOO0oO.oOooooo0(byteArrayOf(), 24)) { it }
            // Source, style and scene parameters are joined by one separator. "/" and the paths
            // joined by another separator are then appended.
            cachedFlowKey = arrayOf(
                from,
                style,
                senseParamsData
            ).joinToString(ooOO0oO.oOooooo0(byteArrayOf(), 113)) { it } + "/" + pathValue
        }
    }

    /**
     * Two instances with the same source, style, trimmed scene parameters and path strings are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != FlowPath::class.java) {
            false
        } else {
            (other as FlowPath).let {
                parser()
                it.parser()
                cachedFlowKey == it.cachedFlowKey
            }
        }
    }

    override fun hashCode(): Int {
        parser()
        // Derived from the same key as equals, so equal instances hash alike.
        return cachedFlowKey.hashCode() * 31
    }
}
