/*
 * Base view model that keeps the repository it is given, for subclasses to use.
 */
package app.chat.list.viewmodel

import app.base.binding.BaseViewModel
import app.marker.RPGRepository

open class RepositoryViewModel(val repository: RPGRepository) : BaseViewModel()
