/*
 * Builds a BigDecimalProgression over a closed range, for example start..end step 0.25.
 */
package ru.am.kutils

import java.math.BigDecimal

infix fun ClosedRange<BigDecimal>.step(step: BigDecimal): BigDecimalProgression {
    // A zero or negative step is rejected here, before any progression is built.
    if (step <= BigDecimal.ZERO) throw IllegalArgumentException("Step must be positive, was: $step.")
    return BigDecimalProgression.fromClosedRange(start, endInclusive, step)
}
