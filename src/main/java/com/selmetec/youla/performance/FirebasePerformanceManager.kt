/*
 * Keeps named Firebase Performance traces in a map guarded by one lock. startTrace returns the
 * existing trace for a key or creates one, and stopTrace removes and stops it. The repeatable pair
 * reference-counts a key, so nested starts share one trace and only the matching last stop ends
 * it. Every trace first gets attributes from the lazily created params provider. Each public
 * method catches exceptions and logs them with Timber instead of throwing.
 */
package com.selmetec.youla.performance

import com.selmetec.youla.base.performance.PerfParamsProvider
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.performance.TraceLevel
import com.google.firebase.perf.FirebasePerformance
import timber.log.Timber

class FirebasePerformanceManager(
  private val performance: FirebasePerformance?,
  private val perfParamsProvider: Lazy<PerfParamsProvider>
) : PerformanceManager {
  /**
   * Active traces by key; every access except traceIsActive happens under lock.
   */
  private val traces = HashMap<String, PerformanceManager.Trace>()
  /**
   * Pending start count per repeatable key; a trace created by startTrace has no entry until a
   * repeatable start touches it.
   */
  private val repeatCounts = HashMap<String, Int>()

  private val lock = Object()
  private val tag = "FirebasePerformanceM"

  /**
   * Levels for which isAtLeast(TIMING) is false create nothing, and startTrace then returns null.
   */
  private val minLevel = TraceLevel.TIMING

  /**
   * Attributes are applied before start(); the caller must still store the result in traces.
   */
  private fun createTrace(key: String, attrs: Map<String, String>?): PerformanceManager.Trace {
    return FirebaseTrace(key, performance, this::log).also {
      if (attrs != null) {
        it.putAttributes(attrs)
      }
      it.start()
    }
  }

  internal fun log(value: String) = Timber.tag(tag).d(value)

  /**
   * A key with no active trace is silently ignored.
   */
  override fun putAttributes(key: String, attrsMap: Map<String, String>) {
    try {
      synchronized(lock) {
        traces[key]?.putAttributes(attrsMap)
      }
    } catch (throwable: Exception) {
      Timber.d(throwable)
    }
  }

  override fun startRepeatableTrace(
    key: String,
    attrs: Map<String, String>?,
    level: TraceLevel
  ) {
    try {
      if (level.isAtLeast(minLevel)) {
        synchronized(lock) {
          // The first start creates the trace with count 1; later starts only raise the count and
          // their attrs are dropped, so two starts leave count 2.
          if (traces[key] == null) {
            createTrace(key, attrs).also {
              traces[key] = it
              repeatCounts[key] = 1
            }
          } else {
            // If the trace came from startTrace there is no count yet, so it becomes 1 and the
            // existing trace is shared.
            repeatCounts[key] = (repeatCounts[key] ?: 0) + 1
          }
        }
      }
    } catch (throwable: Exception) {
      Timber.d(throwable)
    }
  }

  override fun startTrace(
    key: String,
    attrs: Map<String, String>?,
    level: TraceLevel
  ): PerformanceManager.Trace? {
    try {
      if (level.isAtLeast(minLevel)) {
        // Lookup and creation both run under lock, so concurrent callers get a single
        // trace per key.
        return synchronized(lock) {
          traces[key]
            ?: createTrace(key, attrs)
                .also { traces[key] = it }
        }
      }
      return null
    } catch (throwable: Exception) {
      Timber.d(throwable)
      return null
    }
  }

  override fun stopAllTraces() {
    try {
      synchronized(lock) {
        val iterator = traces.entries.iterator()
        while (iterator.hasNext()) {
          val trace = iterator.next().value
          // Every trace still open is marked as interrupted before it is stopped, and the counts
          // are cleared so a later start begins from scratch.
          trace.putAttribute("trace_interrupted", "true")
          trace.stop()
          iterator.remove()
        }
        repeatCounts.clear()
      }
    } catch (throwable: Exception) {
      Timber.d(throwable)
    }
  }

  override fun stopRepeatableTrace(key: String, attrs: Map<String, String>?) {
    try {
      synchronized(lock) {
        // The trace is stopped only on the last pending stop: with count 2, the first call lowers
        // the count to 1 and the second stops the trace. A key with no count also takes this
        // branch.
        if ((repeatCounts[key] ?: 0) <= 1) {
          // putAttributes takes lock again, which works because JVM monitors are reentrant;
          // provider params go first so caller attrs with the same name are written last.
          putAttributes(key, perfParamsProvider.value.get())
          if (attrs != null) {
            putAttributes(key, attrs)
          }
          traces[key]?.stop()
          traces.remove(key)
          repeatCounts.remove(key)
        } else {
          repeatCounts[key] = repeatCounts[key]!! - 1
        }
      }
    } catch (throwable: Exception) {
      Timber.d(throwable)
    }
  }

  override fun stopTrace(key: String, suffix: String?) {
    try {
      synchronized(lock) {
        putAttributes(key, perfParamsProvider.value.get())
        // An unknown key still triggers the provider call but stops nothing.
        traces.remove(key)
          ?.stop()
      }
    } catch (throwable: Exception) {
      Timber.d(throwable)
    }
  }

  override fun traceIsActive(key: String): Boolean {
    return traces[key] != null
  }

  companion object {
    fun create(
      isMetricsEnabled: Boolean,
      perfParamsProvider: Lazy<PerfParamsProvider>
    ): PerformanceManager {
      // With metrics off, performance is null, so each FirebaseTrace only logs and Firebase is
      // never called.
      return FirebasePerformanceManager(
        performance = if (isMetricsEnabled)
          FirebasePerformance.getInstance()
        else null,
        perfParamsProvider = perfParamsProvider
      )
    }
  }

  /**
   * Every call goes to the Firebase trace when one exists and is always logged, so with a null
   * FirebasePerformance the trace only logs.
   */
  class FirebaseTrace(
    private val traceName: String,
    private val firebasePerformance: FirebasePerformance?,
    private val log: (String) -> Unit,
    private val firebaseTrace: com.google.firebase.perf.metrics.Trace? =
      firebasePerformance?.newTrace(traceName)
  ) : PerformanceManager.Trace {

    override fun putAttribute(key: String, value: String) {
      firebaseTrace?.putAttribute(key, value)
      log("put attribute for trace - $traceName | key - $key | value - $value")
    }

    override fun putAttributes(attrsMap: Map<String, String>) {
      attrsMap.forEach { (key, value) ->
        putAttribute(key, value)
      }
    }

    override fun start() {
      firebaseTrace?.start()
      log("trace started - $traceName")
    }

    override fun stop() {
      firebaseTrace?.stop()
      log("trace stopped - $traceName")
    }
  }
}
