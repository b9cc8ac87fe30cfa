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
}
