/*
 * Holds two compile-time string constants usable as tracking step keys.
 */
package com.selmetec.youla.performance

object ProductPageTrackingStep {
    const val LOAD = "first_load"
    const val RENDER = "hide_shimmer"
}
