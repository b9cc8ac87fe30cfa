/*
 * Exposes any Executor as an RxJava Scheduler, reusing one cached instance per executor.
 */
package com.vk.mvi.core.internal.executors

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

internal val Executor.asScheduler: Scheduler
    get() = LazySchedulerFactory.get(this)
