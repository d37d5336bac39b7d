package com.dn.vi.app.scaffold

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The result of a button dialog: the button's code, or Activity.RESULT_CANCELED when the dialog
 * was closed without one. Its results are Int codes.
 */
@Suppress("UNCHECKED_CAST")
class BtnInterfaceObserver<T>(fragment: Fragment) :
    ReactiveFragmentResultObserver<T>(fragment, Activity.RESULT_CANCELED as T)
