/*
 * Connects a ResultCallback2 to a coroutine continuation: each accepted Resource is passed
 * straight to resume, so the suspended requestNews returns that value.
 */
package app.news.baidu.impl

import app.config.Item
import app.data.model.Resource
import app.data.model.ResultCallback2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(private val continuation: Continuation<Resource<List<Item>>?>) : ResultCallback2<Resource<List<Item>>> {

    override fun accept(t: Resource<List<Item>>) {
        this.resumeWithResult(t)
    }

    private fun resumeWithResult(result: Resource<List<Item>>?) {
        this.continuation.resume(result)
    }

}
