package app.client.ui.signin.getup.model

import app.store.json.Stamp

/**
 * The early-rise sign-ins, kept as JSON by [app.client.ui.signin.getup.data.WaterDb]: the time of
 * each sign-in, and whether today has one.
 */
class SignInRecord(val entries: ArrayList<SignInEntry>, var isSignedIn: Boolean) : Stamp() {

    /** One sign-in, at [time] (ms). */
    class SignInEntry(val time: Long)
}
