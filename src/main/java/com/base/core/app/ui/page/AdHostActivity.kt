package com.base.core.app.ui.page

import androidx.fragment.app.Fragment

/** A page fragment that a route path gives and an embedding page shows. */
abstract class AdHostActivity : Fragment()
