package app.sleep.config

import net.deandroidwk.daectstech.R

// Icon ids that SleepApiConfig hands to the health tabs.
// The run tab's icon, before and after agreement.
val TYPE_ENV_TEST = R.drawable.run_tab_run
val TYPE_ENV_RELEASE = R.drawable.run_tab_run
const val TYPE_DC_SERVER = 3
const val TYPE_DEFAULT_WEB = 4
