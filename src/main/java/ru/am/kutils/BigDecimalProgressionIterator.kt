package ru.am.kutils

import java.math.BigDecimal
import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `BigDecimal`.
 * @property step the number by which the value is incremented on each step.
 */
class BigDecimalProgressionIterator(
    first: BigDecimal,
    last: BigDecimal,
    private val step: BigDecimal
) : BigDecimalIterator() {
    private val finalElement: BigDecimal = last
    /**
     * false when first already lies beyond last in the step's direction.
     */
    private var hasNext: Boolean = if (step > BigDecimal.ZERO) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    /**
     * For an empty progression, next starts at finalElement, so the first call reaches the end
     * with hasNext false and throws.
     */
    private var next: BigDecimal = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextBigDecimal(): BigDecimal {
        val value = next
        val reachedEnd = if (step > BigDecimal.ZERO) value >= finalElement else value <= finalElement
        if (reachedEnd) {
            // The final element is returned once. Every later call throws, and next is no longer
            // advanced.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = next.add(step)
        }
        return value
    }
}
