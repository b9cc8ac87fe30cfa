/*
 * Records timing and call counts per class during dependency creation and logs a summary.
 * recordStart and recordStop are expected to be called in pairs from the code being measured. Each
 * reads the calling class from the stack and keys shared ConcurrentHashMap state by that name.
 * printResult then switches recording off and logs the totals, per-class durations and repeated
 * creations.
 */
package com.selmetec.youla.base.performance

import android.annotation.SuppressLint
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

object DaggerInstanceCreationTracker {

    private val enabled = AtomicBoolean(true)
    private val infoByClass = ConcurrentHashMap<String, Info>()
    private val totalCount = AtomicInteger(0)

    @JvmStatic
    fun recordStart() {
        if (enabled.get()) {
            // Stack index 3 is taken as the class to record; that frame is only the intended one
            // while the call depth from the measured code stays unchanged, so wrapping this call
            // in another method shifts it.
            val className = Thread.currentThread().stackTrace[3].className
            if (className.contains("com.selmetec.youla")) {
                // The first start creates Info with the current time and countOfCalls 0; each
                // later start only increments the count, so three starts of one class give
                // countOfCalls 2 and keep the first start time.
                infoByClass.compute(className) { _, info ->
                    info?.apply { countOfCalls++ } ?: Info(System.nanoTime(), 0, 0)
                }
                totalCount.incrementAndGet()
            }
        }
    }

    @JvmStatic
    fun recordStop() {
        if (enabled.get()) {
            val className = Thread.currentThread().stackTrace[3].className
            if (className.contains("com.selmetec.youla")) {
                val info = infoByClass[className]
                // Only the first stop is kept, so the duration spans the first start to the first
                // stop even if the class is created again.
                if (info != null && info.stop == 0L) info.stop = System.nanoTime()
            }
        }
    }

    @SuppressLint("LogNotTimber")
    fun printResult() {
        // Disabling first makes any recordStart or recordStop arriving during or after printing do
        // nothing.
        enabled.set(false)
        Log.d("DaggerInstanceCreationTracker", "Dagger dependency creation. total = $totalCount")
        infoByClass.asSequence().map { it.toDurationPair() }.sortedByDescending { it.second }.forEach {
            Log.d("DaggerInstanceCreationTracker", "creation ${it.first}. millis = ${it.second}")
        }
        infoByClass.asSequence().filter { it.hasMultipleCalls() }
                .sortedByDescending { it.value.countOfCalls }
                .forEach {
                    Log.d("DaggerInstanceCreationTracker", "calls ${it.key}. count = ${it.value.countOfCalls}")
                }
    }

    /**
     * Duration in whole milliseconds, e.g. start 1_000_000 ns and stop 4_700_000 ns gives 3.
     */
    private fun Map.Entry<String, Info>.toDurationPair() =
            Pair(key, TimeUnit.NANOSECONDS.toMillis(value.stop - value.start))

    /**
     * countOfCalls counts starts after the first, so any value above 0 means the class was started
     * at least twice.
     */
    private fun Map.Entry<String, Info>.hasMultipleCalls() =
            value.countOfCalls > 0

    class Info(
            var start: Long,
            var stop: Long,
            var countOfCalls: Int
    )
}
