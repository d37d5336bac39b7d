package app.util2

/**
 * 标记接口
 *
 */
interface Marker
