package app.game.core.common.dialog

import androidx.fragment.app.FragmentManager
import app.shared.lib.core.channel.GateApi
import com.app.core.common.dialog.RewardResultDialog
import io.reactivex.rxjava3.core.Observable

/** A scratch-card reward dialog entered through a [GateApi]: it emits its result when dismissed. */
abstract class GameRewardDialog : RewardResultDialog(), GateApi {
    override fun enter(host: FragmentManager, tag: String): Observable<Int> = Observable.create { emitter ->
        onResult = { result ->
            emitter.onNext(result)
            emitter.onComplete()
        }
        show(host, tag)
    }
}
