/*
 * Picks the performance manager: a Firebase-backed one for Google or universal build flavors, and
 * null for any other flavor, so callers must handle having no manager.
 */
package com.selmetec.youla.performance

import com.selmetec.youla.base.performance.PerfParamsProvider
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.market.facade.BuildFlavor

object MarketPerformanceProvider {

  fun provide(
    isMetricsEnabled: Boolean,
    perfParamsProvider: Lazy<PerfParamsProvider>
  ): PerformanceManager? {
    return if (BuildFlavor.run { isGoogle || isUniversal }) {
      return FirebasePerformanceManager.create(
        isMetricsEnabled = isMetricsEnabled,
        perfParamsProvider = perfParamsProvider
      )
    } else null
  }
}
