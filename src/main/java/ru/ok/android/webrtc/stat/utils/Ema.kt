/*
 * Exponential moving average with separate smoothing factors for rising and falling inputs,
 * starting from initialValue.
 */
package ru.ok.android.webrtc.stat.utils

class Ema @JvmOverloads constructor(
    private val alphaUp: Double,
    private val alphaDown: Double = alphaUp,
    private val initialValue: Double = Double.NaN
) {
    var value = initialValue

    fun reset() {
        value = initialValue
    }

    fun submit(newValue: Double) {
        val value = value
        val newVal = when {
            // A NaN current value, the default start, adopts the first sample as is. For example,
            // alphaUp 0.5 moving from 10 to 20 gives 15.
            value.isNaN() -> newValue
            else -> {
                val alpha = if (newValue > value) alphaUp else alphaDown
                alpha * newValue + (1.0 - alpha) * value
            }
        }
        this.value = newVal
    }
}
