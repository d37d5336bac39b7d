package app.splash2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnIntLambda(private val it: Continuation<Boolean>) : Function1<Int, Unit> {
    override fun invoke(dd: Int) {
        it.resume(true)
    }
}
