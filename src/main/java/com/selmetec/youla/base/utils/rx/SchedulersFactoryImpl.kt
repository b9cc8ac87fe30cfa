/*
 * Scheduler source where each shared scheduler is built on its first read and reused after, with
 * work running on the executor given to the constructor. createSingle differs: each call builds a
 * new single-thread executor and scheduler.
 */
package com.selmetec.youla.base.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SchedulersFactoryImpl(executor: Executor) : SchedulersFactory {
	/**
	 * Kotlin lazy defaults to synchronized, so concurrent first reads still create one instance.
	 */
	private val computationLazy = lazy { createComputationScheduler() }
	private val mainLazy = lazy { createMainScheduler() }
	private val newThreadLazy = lazy { createNewThreadScheduler() }
	private val workLazy = lazy { createExecutorScheduler(executor) }

	@Suppress("deprecation")
	private fun createComputationScheduler(): Scheduler = Schedulers.computation()

	private fun createMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

	private fun createNewThreadScheduler(): Scheduler = Schedulers.newThread()

	private fun createExecutorScheduler(executor: Executor): Scheduler = Schedulers.from(executor)

	/**
	 * Nothing here caches or shuts down this executor; each call returns a separate thread.
	 */
	override fun createSingle(): Scheduler =
		Schedulers.from(createSingleExecutor())

	override fun createSingleExecutor(): Executor =
		Executors.newSingleThreadExecutor()

	override val computation: Scheduler get() = computationLazy.value

	override val main: Scheduler get() = mainLazy.value

	override val newThread: Scheduler get() = newThreadLazy.value

	override val work: Scheduler get() = workLazy.value
}
