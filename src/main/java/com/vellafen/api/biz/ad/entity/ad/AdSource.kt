/*
 * Bare constants that carry no data. UNKNOWN comes first, so its ordinal is 0, and inserting a
 * constant shifts the ordinals after it.
 */
package com.vellafen.api.biz.ad.entity.ad

/** The ad network an ad came from, read from the mediation SDK's platform name. */
enum class AdSource {
    UNKNOWN,
    TOPON,
    MTG,
    SIGMOB,
    M_JUHE,
    HEAD_LINE,
    GDT,
    BAIDU,
    IRONS,
    OPPO,
    VIVO,
    ADMOB,
    KUAISHOU,
    MI,
}
