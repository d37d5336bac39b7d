package app.news.baidu.impl

import app.config.Item
import app.data.model.Resource
import app.data.model.ResultCallback2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(private val continuation: Continuation<Resource<List<Item>>?>) : ResultCallback2 {

    override fun accept(t: Any?) {
        this.resumeWithResult(t as Resource<List<Item>>?)
    }

    private fun resumeWithResult(result: Resource<List<Item>>?) {
        this.continuation.resume(result)
    }

}
