/*
 * Runs a background server-time sync through WorkManager and retries until a sync succeeds. doWork
 * asks OpenTimeManager for a time offset; a positive value ends the run, and anything else queues
 * a new one-time run five minutes later through enqueueOneTimeSync. Each request is queued under
 * one unique name with REPLACE, so a pending retry is swapped out rather than stacked, and it
 * waits for a connected network.
 */
package com.dn.vi.openapi.time.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.time.open.OpenTimeManager
import java.util.concurrent.TimeUnit

/**
 * 在后台同步服务器时间的任务。
 */
class ServerTimeWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val manager = OpenTimeManager.ktInstance
        // An offset of zero or below counts as a failed sync: 0 queues a retry 5 × 60 × 1000 =
        // 300000 ms later.
        val offset = manager.requestServerTime()

        // 返回结果给 WorkManager
        return if (offset > 0) {
            Result.success()
        } else {
            // 如果同步失败（比如网络断了），5 分钟后重新调度一次
            enqueueOneTimeSync(5 * 60 * 1000L)
            Result.success() // 即使同步失败，只要逻辑没崩，也算任务执行成功了
        }
    }

    /**
     * Because every call shares the name and uses REPLACE, calling again before the delay ends
     * restarts the wait with the new delay.
     */
    companion object {
        /**
         * 如果由于网络等原因同步失败，可以手动调起一次性任务重试
         * @param delayMillis 延迟时间（毫秒）
         */
        fun enqueueOneTimeSync(delayMillis: Long) {
            // 1. 设置约束
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // 2. 构建一次性工作请求
            val request = OneTimeWorkRequest.Builder(ServerTimeWorker::class.java)
                .setConstraints(constraints)
                // 设置初始延迟（单位：毫秒）
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                // 设置退避策略
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS)
                .build()

            // 3. 以唯一任务名入队
            WorkManager.getInstance(OpenTimeManager.CONTEXT)
                .enqueueUniqueWork(
                    "ServerTimeWorker",
                    ExistingWorkPolicy.REPLACE, // 如果已有同名任务，则替换
                    request
                )
        }
    }
}
