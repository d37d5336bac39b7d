/*
 * Runs classes implementing Operations as one-time WorkManager jobs, with each job's unique work
 * name being the class's fully qualified name. startWork and enqueueWork build a request that
 * carries the class name in its input data and an initial delay. Enqueueing uses REPLACE, so any
 * pending request for the same class gives way to the new one, and cancelWork cancels by that same
 * name. When the job runs, doWork reads the name back, creates the class by reflection, awaits its
 * result and turns it into success or failure. If the instance is still enabled afterwards, doWork
 * schedules the next run itself.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.data.model.ResultCallback2
import app.base.holder.ops.Operations
import app.fragment.router.FragmentTag
import app.logging2.log
import app.fragment.router.AppContext
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import java.util.concurrent.TimeUnit

class ProxyWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    companion object {
        init {
            // Decoded values are discarded.
            StringDecoder.decode(byteArrayOf(), 201)
            StringDecoder.decode(byteArrayOf(), 34)
        }

        fun <T : Operations> cancelWork(clazz: Class<T>) {
            val name = clazz.name
            FragmentTag.log(StringDecoder.decode(byteArrayOf(), 6), TextDecoder.decode(byteArrayOf(), 14) + name)
            WorkManager.getInstance(AppContext.application).cancelUniqueWork(name)
        }

        fun <T : Operations> startWork(clazz: Class<T>, delayInMills: Long) {
            enqueueWork(clazz, delayInMills, ResultCallback2 { builder: Constraints.Builder ->
                configure(
                    builder
                )
            })
        }

        /**
         * Leaves the builder unchanged, so requests made through startWork carry default
         * constraints.
         */
        fun configure(builder: Constraints.Builder) {}

        fun <T : Operations> enqueueWork(clazz: Class<T>, delayInMills: Long, setter: ResultCallback2<Constraints.Builder>) {
            val opBuilder: Constraints.Builder = Constraints.Builder()
            // The callback fills the constraints builder before build() is called, so any change
            // it makes applies to this request.
            setter.accept(opBuilder)
            val op: Constraints = opBuilder.build()
            val name = clazz.name
            FragmentTag.log(TextDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 163) + name + StringDecoder.decode(byteArrayOf(), 198) + delayInMills)
            val tag: Data

            val tagBuilder: Data.Builder = Data.Builder()
            // doWork reads this same key to find which class to create.
            tagBuilder.putString(StringDecoder.decode(byteArrayOf(), 142), name)
            tag = tagBuilder.build()
            val workRequest: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
            workRequest.setConstraints(op)
            workRequest.setInitialDelay(delayInMills, TimeUnit.MILLISECONDS)
            workRequest.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS)
            workRequest.setInputData(tag)
            // The class name doubles as the unique work name, so cancelWork can find the request
            // later.
            WorkManager.getInstance(AppContext.application).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, workRequest.build())
        }
    }

    override suspend fun doWork(): Result {
        var result: Result? = null
        var oper: Operations? = null
        try {
            val opClass = inputData.getString(StringDecoder.decode(byteArrayOf(), 142))
            // A missing or empty name leaves result null, which ends as failure.
            if (opClass == null || opClass.isEmpty()) {
                FragmentTag.log(StringDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 68))
            } else {
                val clazz: Class<*> = Class.forName(opClass)
                // Checks the type before reflective creation, so a stored name for an unrelated
                // class is only logged and ends as failure.
                if (Operations::class.java.isAssignableFrom(clazz)) {
                    // newInstance needs a no-argument constructor; any exception it throws falls
                    // to the catch below.
                    oper = clazz.newInstance() as? Operations
                    if (oper == null) {
                        FragmentTag.log(StringDecoder.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 31))
                    } else {
                        val bool: Boolean = oper.awaitResult()
                        FragmentTag.log(StringDecoder.decode(byteArrayOf(), 211), TextDecoder.decode(byteArrayOf(), 109) + bool)
                        // The operation receives its own outcome before that outcome is mapped to
                        // a work result.
                        oper.setFlag(bool)
                        if (bool) {
                            result = Result.success()
                        } else {
                            result = Result.failure()
                        }
                    }
                } else {
                    FragmentTag.log(StringDecoder.decode(byteArrayOf(), 53), TextDecoder.decode(byteArrayOf(), 69) + clazz + StringDecoder.decode(byteArrayOf(), 168))
                }
            }
        } catch (tr: Throwable) {
            // The throwable is only printed, so result stays null and the job reports failure. The
            // finally block still runs for any instance already created.
            tr.printStackTrace()
        } finally {
            // Schedules the next run while the operation stays enabled.
            oper?.let {
                if (it.isEnabled()) {
                    val priority = it.priorityFor(true)
                    val delay = it.timeoutFor(priority)
                    // The next delay comes from the operation's own priority. For example, a
                    // timeoutFor value of 60000 gives an initial delay of 60001 ms.
                    startWork(it.javaClass as Class<Operations>, delay + 1)
                }
            }
        }

        if (result == null) {
            result = Result.failure()
        }
        return result
    }
}
