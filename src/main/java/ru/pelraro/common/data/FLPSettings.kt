package ru.pelraro.common.data

import ru.pelraro.common.data.location.Accuracy

/**
 * Configuration of FLP. [accuracy] - desired accuracy of tracking coordinates.
 * [frequency] - desired interval of updates.
 * [latency] - the maximum time interval that may elapse before one or more location points are
 * available.
 */
data class FLPSettings(var accuracy: Accuracy, var frequency: Long, var latency: Long)
