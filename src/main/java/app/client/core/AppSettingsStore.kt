package app.client.core

import net.deandroidwk.daectstech.R

/** String resources of the agreement texts. */
object AppSettingsStore {
    /** The line that names the user agreement and the privacy policy as links. */
    val LINK_TEXT_ID = R.string.consent_link_text
}
