/*
 * Supplies thread pools for the SuperappConfig.ExecutorProvider contract: a fixed pool for I/O, a
 * fixed pool for computation and a single-thread pool for low-priority work. Each pool is built
 * lazily on first access through its getter, so a pool that is never used starts no threads.
 * newSingleThreadExecutor also builds a named one-thread executor for any other caller.
 */
package com.vk.superapp.core.utils

import com.vk.superapp.core.SuperappConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public open class VkBaseExecutorProvider : SuperappConfig.ExecutorProvider {

    public companion object {

        private const val THREADS_COUNT = 32
    }

    /**
     * Ленивый экземпляр тред пула для задач ввода-вывода
     */
    private val io: ExecutorService by lazy {
        // All 32 threads share the name "SAK_io_".
        Executors.newFixedThreadPool(THREADS_COUNT) { command -> // Потоки ввода-вывода
            Thread(command, "SAK_io_")
        }
    }

    /**
     * Ленивый экземпляр тред пула для задач с интенсивными вычислениями
     */
    private val computation: ExecutorService by lazy {
        // The size is twice the processor count minus one, so 4 processors give 7 threads and 1
        // processor gives 1.
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 - 1) { command -> // Потоки вычислений
            Thread(command, "SAK_computation_")
        }
    }

    /**
     * Ленивый экземпляр однопоточного пула для низкоприоритетных задач
     */
    private val lowPriority: ExecutorService by lazy {
        // Priority and keep-alive come from the parameter defaults of the overridden interface
        // method.
        newSingleThreadExecutor("SAK_low_prority")
    }

    override val IOExecutor: ExecutorService
        get() = io

    override val computationExecutor: ExecutorService
        get() = computation

    override val lowPriorityExecutor: ExecutorService
        get() = lowPriority

    /**
     * Создает единичный тред пул с именем потока threadName
     */
    override fun newSingleThreadExecutor(
        threadName: String,
        priorityValue: Int,
        keepAliveTimeMs: Long
    ): ExecutorService {
        return ThreadPoolExecutor(
            1,
            1,
            keepAliveTimeMs,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue()
        ) { runnable -> createNamedThread(threadName, priorityValue, runnable) }.apply {
            // allowCoreThreadTimeOut(true) throws when keep-alive is zero, so with 0 the single
            // thread stays alive. Otherwise it exits after keepAliveTimeMs of idleness and is
            // recreated for the next task.
            if (keepAliveTimeMs != 0L) allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Создает именной тред, основанный на runnable
     */
    private fun createNamedThread(name: String, priority: Int, runnable: Runnable): Thread {
        return Thread(runnable, name).apply { this.priority = priority }
    }
}
