/*
 * A mutable holder that bundles an Accuracy level with frequency and latency values.
 */
package ru.brisarex.geo.data

import ru.brisarex.geo.data.location.Accuracy

data class FLPSettings(
    var accuracy: Accuracy,
    var frequency: Long,
    var latency: Long
)
