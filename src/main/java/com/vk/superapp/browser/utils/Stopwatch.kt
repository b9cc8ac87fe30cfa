/*
 * Measures elapsed wall-clock milliseconds across start and pause cycles, adding the finished runs
 * to the one in progress.
 */
package com.vk.superapp.browser.utils

internal class Stopwatch {

    private var running = false
    private var accumulatedTime = 0L
    private var startTime = 0L

    val elapsedTime: Long
        get() {
            val runningTime = if (running)
                System.currentTimeMillis() - startTime
            else
                0L

            return accumulatedTime + runningTime
        }

    /**
     * Truncates toward zero, so 2999 ms gives 2.
     */
    val elapsedTimeInSeconds get() = (elapsedTime / 1000).toInt()

    fun start() {
        if (running) { // no-op
            return
        }

        running = true
        startTime = System.currentTimeMillis() // reset to now
    }

    fun pause() {
        if (!running) { // no-op
            return
        }

        // accumulate elapsed time
        running = false
        accumulatedTime += System.currentTimeMillis() - startTime
    }

    /**
     * Only a running stopwatch resets; calling stop after pause keeps the accumulated time, and
     * elapsedTime still returns it.
     */
    fun stop() {
        if (!running) { // no-op
            return
        }

        // clear without accumulating elapsed time

        running = false
        accumulatedTime = 0L
        startTime = 0L
    }
}
