/*
 * An empty view model subclass that adds nothing to BaseViewModel.
 */
package app.water.db.table

import app.common.base.BaseViewModel

class ChapterRow : BaseViewModel()
