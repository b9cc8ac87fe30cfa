/*
 * Maps each Executor to one RxJava Scheduler, which is created on first request and reused
 * afterwards; the main executor is preset to the Android main-thread scheduler.
 */
package com.vk.mvi.core.internal.executors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Кеширует Scheduler, созданный для Executor.
 */
object LazySchedulerFactory {

    private val executorSchedulers = ConcurrentHashMap<Executor, Scheduler>().apply {
        this[MainExecutor] = AndroidSchedulers.mainThread()
    }

    fun get(executor: Executor): Scheduler {
        val scheduler = executorSchedulers[executor]
        if (scheduler != null) {
            return scheduler
        }

        // Locking on the executor and checking the map again means two callers racing on the same
        // executor create only one Scheduler, while different executors do not block each other.
        return synchronized(executor) {
            var anotherSyncScheduler = executorSchedulers[executor]
            if (anotherSyncScheduler == null) {
                // The true flag makes the scheduler's workers interruptible, so disposing a
                // running task interrupts its thread.
                anotherSyncScheduler = Schedulers.from(executor, true)
                executorSchedulers[executor] = anotherSyncScheduler
            }
            anotherSyncScheduler
        }
    }
}
