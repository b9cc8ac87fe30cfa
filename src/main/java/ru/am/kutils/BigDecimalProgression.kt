package ru.am.kutils

import java.math.BigDecimal
import java.math.RoundingMode

open class BigDecimalProgression(start: BigDecimal, endInclusive: BigDecimal, step: BigDecimal) :
    Iterable<BigDecimal> {

    private val first: BigDecimal
    private val last: BigDecimal
    private val step: BigDecimal

    init {
        // equals() also compares scale, so a zero such as 0.00 passes this check and is rejected
        // in getProgressionLastElement instead.
        if (step == BigDecimal.ZERO)
            throw IllegalArgumentException("Step must be non-zero")
        this.first = start
        // last is aligned to the step. For example, 0..1 step 0.3 gives 1 / 0.3 = 3 whole steps,
        // so last is 0.9.
        this.last = getProgressionLastElement(start, endInclusive, step)
        this.step = step
    }

    override fun iterator(): BigDecimalIterator =
        BigDecimalProgressionIterator(first, last, step)

    /**
     * compareTo ignores scale. With a positive step, the progression is empty when first > last.
     */
    open fun isEmpty(): Boolean = if (step > BigDecimal.ZERO) first.compareTo(last) > 0 else first.compareTo(last) < 0

    /**
     * All empty progressions are equal. Otherwise the fields are compared with equals(), so 1.0
     * and 1.00 differ.
     */
    override fun equals(other: Any?): Boolean =
        other is BigDecimalProgression &&
                (isEmpty() && other.isEmpty() ||
                    first == other.first &&
                    last == other.last &&
                    step == other.step)

    /**
     * Returns -1 for every empty progression, which keeps it consistent with equals().
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first.hashCode() + last.hashCode()) + step.hashCode())

    /**
     * Downward progressions print the negated step, so the printed step is always positive.
     */
    override fun toString(): String = if (step > BigDecimal.ZERO) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        /**
         * Creates BigDecimalProgression within the specified bounds of a closed
         * range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `zero` or less than `-zero`

         */
        fun fromClosedRange(rangeStart: BigDecimal, rangeEnd: BigDecimal, step: BigDecimal): BigDecimalProgression =
            BigDecimalProgression(rangeStart, rangeEnd, step)
    }

    private fun getProgressionLastElement(start: BigDecimal, end: BigDecimal, step: BigDecimal) : BigDecimal {
        return if (step > BigDecimal.ZERO) {
            start.add((end.subtract(start).divide(step, RoundingMode.DOWN).toInt().toBigDecimal() * step))
        } else if (step < BigDecimal.ZERO) {
            // Mirror of the positive case. For example, 5 downTo 1 step -2 gives (5 - 1) / 2 = 2
            // steps, so last is 5 - 4 = 1.
            start.subtract((start.subtract(end).divide(-step, RoundingMode.DOWN).toInt().toBigDecimal() * (-step)))
        } else {
            throw IllegalArgumentException("Step is zero.")
        }
    }
}
