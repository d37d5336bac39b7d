/*
 * Declares an empty interface with no members.
 */
package app.ad.status.mapping.secondary

interface Host {
    // 占位接口，无方法
}
