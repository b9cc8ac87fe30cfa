package ru.am.kutils

import java.math.BigDecimal

/**
 * An iterator over a sequence of values of type `BigDecimal`.
 */
abstract class BigDecimalIterator : Iterator<BigDecimal> {
    /**
     * Returns the next value in the sequence.
     */
    abstract fun nextBigDecimal(): BigDecimal

    /**
     * Final so that subclasses only implement nextBigDecimal() and both methods always return the
     * same element.
     */
    final override fun next(): BigDecimal = nextBigDecimal()
}
