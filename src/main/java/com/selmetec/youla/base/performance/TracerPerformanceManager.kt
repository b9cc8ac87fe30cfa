/*
 * Bridges PerformanceManager to systrace profiling: startTrace opens either a profiler session or
 * a trace section, and records the key with its level in a concurrent map. stopTrace and
 * stopAllTraces remove keys from that map and close whatever each level opened. The map is the
 * state shared by start, stop and traceIsActive, so a key has to be stopped before it can be
 * started again. Every exception is caught and logged at debug level, startTrace returns null on
 * every path, and repeatable traces and attributes are accepted and ignored.
 */
package com.selmetec.youla.base.performance

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import ru.ok.tracer.profiler.systrace.SystraceProfiler
import timber.log.Timber

class TracerPerformanceManager(
    private val context: Context,
    private val traceDuration: Long = 60_000
) : PerformanceManager {
    //Хранит активные трейсы по названию
    private val activeTraces = ConcurrentHashMap<String, TraceLevel>()
    private val logTag = "TracerPerfManager"

    override fun startTrace(
        key: String,
        attrs: Map<String, String>?,
        level: TraceLevel
    ): PerformanceManager.Trace? {
        return try {
            // Levels that isAtLeast does not place at PROFILING or above are not traced and leave
            // the map untouched.
            if (!level.isAtLeast(TraceLevel.PROFILING)) {
                return null
            }

            // A key that is already active is ignored, so a second start with the same key neither
            // restarts the profiler nor opens a nested section.
            if (activeTraces[key] != null) {
                return null
            }

            when (level) {
                TraceLevel.PROFILING -> SystraceProfiler.start(
                    context,
                    key,
                    traceDuration
                )
                TraceLevel.PROFILING_SECTION -> androidx.tracing.Trace.beginSection(
                    key
                )
                else -> Unit
            }
            // Reached only if the start call did not throw, so a failed start never marks the key
            // active; levels other than the two above are still recorded here.
            activeTraces[key] = level
            null
        } catch (e: Exception) {
            Timber.tag(logTag).d(e)
            null
        }
    }

    override fun stopAllTraces() {
        try {
            if (activeTraces.isEmpty()) {
                return
            }

            // Levels are copied before clearing so the number of open sections is known: two
            // PROFILING_SECTION keys and one PROFILING key end two sections, then abort discards
            // the profiler session instead of committing it.
            val levels = activeTraces.values.toList()
            activeTraces.clear()
            levels.filter { it == TraceLevel.PROFILING_SECTION }
                .forEach { androidx.tracing.Trace.endSection() }
            SystraceProfiler.abort()
        } catch (e: Exception) {
            Timber.tag(logTag).d(e)
        }
    }

    override fun stopTrace(key: String, suffix: String?) {
        try {
            // remove returns null for an unknown or already stopped key, which falls to the else
            // branch and does nothing.
            val level = activeTraces.remove(key)

            when (level) {
                TraceLevel.PROFILING -> {
                    if (suffix != null) {
                        SystraceProfiler.commit(suffix)
                    } else {
                        SystraceProfiler.commit()
                    }
                }
                TraceLevel.PROFILING_SECTION -> {
                    androidx.tracing.Trace.endSection()
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.tag(logTag).d(e)
        }
    }

    override fun startRepeatableTrace(
        key: String,
        attrs: Map<String, String>?,
        level: TraceLevel
    ) = Unit

    override fun stopRepeatableTrace(key: String, attrs: Map<String, String>?) = Unit

    override fun putAttributes(key: String, attrsMap: Map<String, String>) = Unit

    override fun traceIsActive(key: String): Boolean {
        //Возвращаем true, если трейс с таким ключом был запущен через startTrace
        //и ещё не остановлен
        return activeTraces[key] != null
    }
}
