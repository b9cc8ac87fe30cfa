/*
 * Supplies RxJava schedulers that all use trampoline, so scheduled work runs synchronously on the
 * calling thread and a chain finishes before the subscribing call returns, including work handed
 * to createSingle.
 */
package com.selmetec.youla.base.utils.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TestSchedulersFactoryImpl : SchedulersFactory {

    /**
     * Each scheduler is created only on first read of its property and is reused after that.
     */
    private val computationLazy = lazy { createComputationScheduler() }
    private val mainLazy = lazy { createMainScheduler() }
    private val newThreadLazy = lazy { createNewThreadScheduler() }
    private val workLazy = lazy { createWorkScheduler() }

    override val computation: Scheduler get() = computationLazy.value
    override val main: Scheduler get() = mainLazy.value
    override val newThread: Scheduler get() = newThreadLazy.value
    override val work: Scheduler get() = workLazy.value

    private fun createComputationScheduler(): Scheduler {
        return Schedulers.trampoline()
    }

    private fun createMainScheduler(): Scheduler {
        return Schedulers.trampoline()
    }

    private fun createNewThreadScheduler(): Scheduler {
        return Schedulers.trampoline()
    }

    private fun createWorkScheduler(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun createSingle(): Scheduler {
        return Schedulers.trampoline()
    }

    /**
     * Unlike the schedulers, this hands back a real background thread, so work given to it runs
     * asynchronously; each call creates a new executor.
     */
    override fun createSingleExecutor(): Executor {
        return Executors.newSingleThreadExecutor()
    }
}
