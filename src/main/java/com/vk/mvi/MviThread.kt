/*
 * Creates named threads for store work, numbering them from 1 with one shared counter.
 */
package com.vk.mvi

import java.util.concurrent.atomic.AtomicInteger

internal class MviThread private constructor(task: Runnable, num: Int) :
    Thread(task, "vk-mvi-store-thread-$num") {

    companion object {

        private val threadCounter = AtomicInteger(0)

        fun create(runnable: Runnable): MviThread {
            // Each call takes a fresh number, so the thread names stay distinct within the
            // process.
            return MviThread(runnable, threadCounter.incrementAndGet())
        }
    }
}
