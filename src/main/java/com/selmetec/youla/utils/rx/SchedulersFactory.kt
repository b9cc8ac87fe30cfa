/*
 * Supplies RxJava schedulers: work runs on the given executor, main on the Android main thread and
 * computation on the shared pool, each created lazily on first use.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SchedulersFactory(
        executor: Executor
) {
    val work: Scheduler by lazy { Schedulers.from(executor) }
    val main: Scheduler by lazy { AndroidSchedulers.mainThread() }
    val computation: Scheduler by lazy { Schedulers.computation() }

    // Call forms of work and main for callers written against the getters.
    @JvmName("workScheduler")
    fun getWork(): Scheduler = work
    @JvmName("mainScheduler")
    fun getMain(): Scheduler = main

    fun createSingleExecutor(): Executor = Executors.newSingleThreadExecutor()
    /**
     * Each call creates a new single-thread executor, so each returned scheduler has its own
     * thread.
     */
    fun createSingle(): Scheduler =  Schedulers.from(createSingleExecutor())
}
