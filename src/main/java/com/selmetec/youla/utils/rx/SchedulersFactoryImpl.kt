/*
 * Supplies the app's Rx schedulers as a DI singleton. The getters return one shared scheduler per
 * kind, each built lazily on first access. createSingle instead builds a new single-thread
 * scheduler on every call. The work scheduler wraps the injected Executor, so its threading
 * follows that executor.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SchedulersFactoryImpl @Inject constructor(executor: Executor) : SchedulersFactory {
    /**
     * lazy with a supplier object defers creation to the first getter call and, by default,
     * synchronizes that first initialization.
     */
    private val computationScheduler by lazy(ComputationSupplier)
    private val mainScheduler by lazy(MainSupplier)
    private val newThreadScheduler by lazy(NewThreadSupplier)
    private val workScheduler by lazy(WorkSupplier(executor))

    /**
     * Each call creates a fresh executor, so two callers never share its thread.
     */
    override fun createSingle(): Scheduler = Schedulers.from(createSingleExecutor())
    override fun createSingleExecutor(): Executor = Executors.newSingleThreadExecutor()

    override fun getComputation(): Scheduler = computationScheduler
    override fun getMain(): Scheduler = mainScheduler
    override fun getNewThread(): Scheduler = newThreadScheduler
    override fun getWork(): Scheduler = workScheduler

    private object ComputationSupplier : () -> Scheduler {
        override fun invoke(): Scheduler = Schedulers.computation()
    }

    private object MainSupplier : () -> Scheduler {
        override fun invoke(): Scheduler = AndroidSchedulers.mainThread()
    }

    private object NewThreadSupplier : () -> Scheduler {
        override fun invoke(): Scheduler = Schedulers.newThread()
    }

    /**
     * Unlike the other suppliers, this is a class, because it must hold the injected executor.
     */
    private class WorkSupplier(private val executor: Executor) : () -> Scheduler {
        override fun invoke(): Scheduler = Schedulers.from(executor)
    }
}
