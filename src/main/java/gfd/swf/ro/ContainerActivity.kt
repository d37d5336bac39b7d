package gfd.swf.ro

import app.base.ui.ContainerActivity as RoutedContainerActivity

/** A container page that shows its routed fragment over the whole window. */
open class ContainerActivity : RoutedContainerActivity()
