package app.home.module.page.healthy.viewmodel

import app.common.base.BaseViewModel

/** View model of the BMI page; the page computes the index itself and keeps nothing. */
class HealthyViewModel : BaseViewModel()
