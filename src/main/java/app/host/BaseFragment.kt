package app.host

import androidx.fragment.app.Fragment

/** A fragment that a [HostActivity] shows in one of its containers. */
abstract class BaseFragment : Fragment()
