package app.ad.core.model

/** Marks an activity whose first resume lets the ad config start its preloads. */
interface Listener
