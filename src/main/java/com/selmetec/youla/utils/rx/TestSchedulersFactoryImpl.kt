/*
 * Meets the same SchedulersFactory contract for tests, but routes every scheduler to trampoline.
 * Work therefore runs on the calling thread, queued behind the current task, and Rx chains finish
 * before assertions. createSingleExecutor is the exception: it still returns a real single-thread
 * executor.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TestSchedulersFactoryImpl : SchedulersFactory {
    /**
     * These keep the production class's lazy shape, although each supplier returns the same
     * trampoline scheduler.
     */
    private val computationScheduler by lazy(ComputationSupplier)
    private val mainScheduler by lazy(MainSupplier)
    private val newThreadScheduler by lazy(NewThreadSupplier)
    private val workScheduler by lazy(WorkSupplier)

    override fun createSingle(): Scheduler = Schedulers.trampoline()
    override fun createSingleExecutor(): Executor = Executors.newSingleThreadExecutor()

    override fun getComputation(): Scheduler = computationScheduler
    override fun getMain(): Scheduler = mainScheduler
    override fun getNewThread(): Scheduler = newThreadScheduler
    override fun getWork(): Scheduler = workScheduler

    private object ComputationSupplier : () -> Scheduler {
        override fun invoke(): Scheduler = Schedulers.trampoline()
    }

    private object MainSupplier : () -> Scheduler {
        override fun invoke(): Scheduler = Schedulers.trampoline()
    }

    private object NewThreadSupplier : () -> Scheduler {
        override fun invoke(): Scheduler = Schedulers.trampoline()
    }

    /**
     * This is an object here, since no executor is injected.
     */
    private object WorkSupplier : () -> Scheduler {
        override fun invoke(): Scheduler = Schedulers.trampoline()
    }
}
