package app.video.user

/** The user's video-money state as the server last reported it: videos watched and balance. */
data class RemoteUserInfo(val video: Int, val amount: String?)
