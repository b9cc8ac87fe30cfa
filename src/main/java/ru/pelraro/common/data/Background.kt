/*
 * Background is one of the two shown Strategy values for location tracking.
 */
package ru.pelraro.common.data

object Background : Strategy()
