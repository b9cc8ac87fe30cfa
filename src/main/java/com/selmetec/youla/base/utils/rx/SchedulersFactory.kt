package com.selmetec.youla.base.utils.rx

import io.reactivex.Scheduler
import java.util.concurrent.Executor

interface SchedulersFactory {
    val computation: Scheduler
    val newThread: Scheduler
    val main: Scheduler
    val work: Scheduler
    /**
     * SchedulersFactoryImpl returns a new instance on every call of these functions.
     */
    fun createSingle(): Scheduler
    fun createSingleExecutor(): Executor

    // Call forms of work and main for callers written against the getters.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("workScheduler")
    fun getWork(): Scheduler = work
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("mainScheduler")
    fun getMain(): Scheduler = main
}
