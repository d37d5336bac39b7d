package com.lib.mvvm.core.base.viewmodel.impl

import androidx.lifecycle.ViewModel

/** Root of the app's view models. */
abstract class CoreViewModel : ViewModel()
