package app.module.main.step.viewmodel

import app.common.base.BaseViewModel

/** The widget course page's view model; the page only shows its steps. */
class WidgetCourseViewModel : BaseViewModel()
