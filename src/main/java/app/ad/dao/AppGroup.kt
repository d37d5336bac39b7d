package app.ad.dao

/** A scene's list of steps ([tasks]) shown on its scan page under [title]. */
class AppGroup(val title: String, val icon: String, val tasks: List<Any>)
