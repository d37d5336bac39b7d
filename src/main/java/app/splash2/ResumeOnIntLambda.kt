/*
 * Resumes the wrapped step continuation with true for any Int it receives and ignores the value.
 */
package app.splash2

import app.common.core.base.step.helper.StepRunner
import kotlin.coroutines.resume

class ResumeOnIntLambda(private val it: StepRunner.StepContinuation) : Function1<Int, Unit> {
    override fun invoke(dd: Int) {
        it.resume(true)
    }
}
