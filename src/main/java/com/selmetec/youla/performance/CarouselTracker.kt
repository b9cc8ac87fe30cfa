/*
 * Wraps a PerformanceManager trace for carousel loading, and isTracing keeps start and stop
 * paired. Calls must go startTrace then stopTrace; repeated starts, or a stop with no start before
 * it, do nothing.
 */
package com.selmetec.youla.performance

import com.selmetec.youla.presentation.model.YAdapterItem

class CarouselTracker(private val performanceManager: PerformanceManager) {

    private var isTracing = false

    fun startTrace() {
        if (!isTracing) {
            performanceManager.startTrace(TRACE)
            isTracing = true
        }
    }

    fun stopTrace(carouselsGroups: List<YAdapterItem.CarouselGroupItem>? = null) {
        if (isTracing) {
            isTracing = false

            var count = 0
            // Sums carousels over all groups, so groups holding 2 and 3 carousels give "5", and a
            // null list gives "0".
            carouselsGroups?.forEach { item ->
                count += item.carousels.size
            }

            performanceManager.putAttributes(
                TRACE, mapOf(
                    VALUE_KEY to count.toString()
                )
            )
            performanceManager.stopTrace(TRACE)
        }
    }


    private companion object {
        private const val TRACE = "l_carousel"
        private const val VALUE_KEY = "count"
    }

}
