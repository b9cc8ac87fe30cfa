/*
 * Thread subclass for the MVI state and util threads, named with its type and a sequence number
 * that both kinds share.
 */
package com.vk.mvi.core.internal.executors

import java.util.concurrent.atomic.AtomicInteger

internal class MviThread private constructor(
    runnable: Runnable,
    threadNumber: Int,
    val type: ThreadType
) : Thread(
    /* group = */
    System.getSecurityManager()?.threadGroup ?: currentThread().threadGroup,
    /* target = */
    runnable,
    /* name = */
    "vk-thread-mvi-$type-$threadNumber",
    /* stackSize = */
    0
) {

    companion object {
        /**
         * A single counter serves both factories, so no two MVI threads get the same number,
         * whatever their type.
         */
        private val threadCounter = AtomicInteger(0)

        fun state(runnable: Runnable): MviThread {
            return MviThread(runnable, threadCounter.incrementAndGet(), ThreadType.STATE)
        }

        fun util(runnable: Runnable): MviThread {
            return MviThread(runnable, threadCounter.incrementAndGet(), ThreadType.UTIL)
        }
    }
}
