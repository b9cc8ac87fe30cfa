/*
 * Step keys that ProductPageTracker's countdown needs before its trace stops.
 */
package com.selmetec.youla.product

object ProductPageTrackingStep {
    const val LOAD = "first_load"
    const val RENDER = "hide_shimmer"
}
