package app.common.base

/** What a [BaseViewModel]'s screen shows while its work runs: the loading state or an error. */
sealed class UiState

/** The loading indicator is hidden. */
object HideLoadingState : UiState()

/** The loading indicator is shown. */
object ShowLoadingState : UiState()

/** The work failed with [message]. */
class ErrorState(val message: String?) : UiState()
