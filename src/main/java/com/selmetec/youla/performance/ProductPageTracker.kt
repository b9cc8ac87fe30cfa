/*
 * Times the "s_product" trace from start until stopStep has reported both first_load and
 * hide_shimmer, using a CountDownAction held in ref. Calling start while a trace is pending first
 * ends the old trace with success false. Also maps product status codes to labels.
 */
package com.selmetec.youla.performance

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductPageTracker @Inject constructor(
    private val performanceManager: PerformanceManager
) {
    private val ref = AtomicReference<CountDownAction?>()
    private val ignoredRefCodes = listOf(14, 19, 21)

    fun start(referrerCode: Int) {
        // Referrer codes 14, 19 and 21 start no trace and leave any running trace untouched.
        if (ignoredRefCodes.contains(referrerCode)) {
            return
        }

        if (ref.get() != null) {
            performanceManager.putAttributes(CODE, mapOf("success" to "false"))
            performanceManager.stopTrace(CODE)
        }

        ref.set(CountDownAction(listOf("first_load", "hide_shimmer")) {
            // Clearing ref first turns later putAttrs and stopStep calls into no-ops until the
            // next start.
            ref.set(null)
            performanceManager.stopTrace(CODE)
        })

        performanceManager.startTrace(CODE)
    }

    fun putAttrs(attrs: Map<String, String>) {
        // Ignored while no trace is running.
        if (ref.get() != null) {
            performanceManager.putAttributes(CODE, attrs)
        }
    }

    fun stopStep(step: String) {
        ref.get()?.countDown(step)
    }

    private companion object {
        private const val CODE = "s_product"
    }
}

/**
 * Maps a product status code to a label. 4 and 5 both give active, and any unlisted code falls
 * back to inactive, like 3.
 */
fun Int.productStatusStr() = when (this) {
    1 -> "blocked"
    2 -> "sold"
    0 -> "deleted"
    4, 5 -> "active"
    3 -> "inactive"
    else -> "inactive"
}
