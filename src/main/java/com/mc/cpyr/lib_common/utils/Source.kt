/*
 * Each desp is the constant's name in lower case, so SOURCE_1 carries "source_1" and TALENT
 * carries "talent".
 */
package com.mc.cpyr.lib_common.utils

/** Where a game reward came from; [desp] describes it in the logs. */
enum class Source(val desp: String) {
    SUSPENSE("suspense"),
    RESPECT("respect"),
    SELFISHNESS("selfishness"),
    SUCH("such"),
    REVEAL("reveal"),
    TALENT("talent"),
    SOURCE_1("source_1"),
    SOURCE_2("source_2"),
    SOURCE_3("source_3"),
    SOURCE_4("source_4"),
}
