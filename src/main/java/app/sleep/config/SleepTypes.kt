package app.sleep.config

// Icon ids that SleepApiConfig hands to the health tabs.
const val TYPE_ENV_TEST = 1
const val TYPE_ENV_RELEASE = 2
const val TYPE_DC_SERVER = 3
const val TYPE_DEFAULT_WEB = 4
