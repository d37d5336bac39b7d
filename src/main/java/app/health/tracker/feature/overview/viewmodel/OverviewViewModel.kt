/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package app.health.tracker.feature.overview.viewmodel

import app.common.base.BaseViewModel

class OverviewViewModel : BaseViewModel()
