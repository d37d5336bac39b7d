package app.ads.flow.fragment2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.strings.StringDecoder2

class PlaqueAdViewModelFactory : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     * <p>
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(FlowHost::class.java)) {
            throw IllegalArgumentException(
                StringDecoder2.decode(byteArrayOf(),
                    200
                )
            )
        }
        return FlowHost() as T
    }
}
