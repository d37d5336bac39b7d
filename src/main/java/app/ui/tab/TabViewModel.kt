/*
 * An ApiViewModel with no members of its own; TabFragment obtains it scoped to the activity.
 */
package app.ui.tab

import app.base.ui.ApiViewModel

class TabViewModel : ApiViewModel()
