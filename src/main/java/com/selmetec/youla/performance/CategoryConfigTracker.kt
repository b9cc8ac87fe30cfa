/*
 * Times category config loading through a PerformanceManager trace and records whether the config
 * came from cache. isTracing lets startTrace run only once until stopTrace is called, and makes
 * stopTrace a no-op without an earlier start.
 */
package com.selmetec.youla.performance

class CategoryConfigTracker(private val performanceManager: PerformanceManager) {

    private var isTracing = false

    fun startTrace() {
        if (!isTracing) {
            performanceManager.startTrace(TRACE)
            isTracing = true
        }
    }

    fun stopTrace(categoryConfigKey: String) {
        if (isTracing) {
            isTracing = false
            // Key "cache" records cache=true and "network" records cache=false; any other key
            // records no attribute, but the trace is still stopped below.
            when (categoryConfigKey) {
                CATEGORY_CONFIG_KEY_CACHE -> {
                    performanceManager.putAttributes(
                        TRACE, mapOf(
                            CACHE to true.toString()
                        )
                    )
                }
                CATEGORY_CONFIG_KEY_NETWORK -> {
                    performanceManager.putAttributes(
                        TRACE, mapOf(
                            CACHE to false.toString()
                        )
                    )
                }
            }
            performanceManager.stopTrace(TRACE)
        }
    }


    private companion object {
        private const val TRACE = "l_category"
        private const val CATEGORY_CONFIG_KEY_CACHE = "cache"
        private const val CATEGORY_CONFIG_KEY_NETWORK = "network"
        private const val CACHE = "cache"
    }

}
