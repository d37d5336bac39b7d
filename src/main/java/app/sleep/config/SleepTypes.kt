/*
 * Gives four drawable resource ids names as compile-time constants of this package.
 */
package app.sleep.config

import net.deandroidwk.daectstech.R

// Icon ids that SleepApiConfig hands to the health tabs (the tab views show them as drawables).
const val TYPE_ENV_TEST = R.drawable.health_tab_run
const val TYPE_ENV_RELEASE = R.drawable.health_tab_walk
const val TYPE_DC_SERVER = R.drawable.health_tab_water
const val TYPE_DEFAULT_WEB = R.drawable.health_tab_health
