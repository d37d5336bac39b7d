package app.base.kit.core.ui.page

import androidx.fragment.app.Fragment

/** A page fragment that a route path gives. */
abstract class RoutedPage : Fragment()
