package app.base.ui

/**
 * Default [ApiViewModel] with no additional behaviour.
 */
class DefaultApiViewModel : ApiViewModel()
