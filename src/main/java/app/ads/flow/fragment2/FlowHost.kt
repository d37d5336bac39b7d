package app.ads.flow.fragment2

import app.boot.runtime.loader.startup.hook.Bootstrap
import app.popup.scene.flow.route.AdParams
import androidx.lifecycle.ViewModel as o0OoOoO

class FlowHost : o0OoOoO() {

    companion object Placeholder {
        // Runs the runtime bootstrap when the class is first loaded.
        init {
            Bootstrap.ensureInitialized()
        }
    }

    lateinit var state: AdParams

    val paramsLazy = lazy {
        state.extrasWithLabel
    }

}
