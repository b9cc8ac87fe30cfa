/*
 * Clamping and range-building helpers for Int, Long and Comparable values, each a single
 * comparison or a call into IntProgression.fromClosedRange.
 */
@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("RangesKt")

package kotlin.ranges

public fun Int.coerceAtLeast(minimumValue: Int): Int = if (this < minimumValue) minimumValue else this

public fun Long.coerceAtLeast(minimumValue: Long): Long = if (this < minimumValue) minimumValue else this

public fun Int.coerceAtMost(maximumValue: Int): Int = if (this > maximumValue) maximumValue else this

public fun Long.coerceAtMost(maximumValue: Long): Long = if (this > maximumValue) maximumValue else this

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Step -1 makes the progression count down: 5 downTo 2 yields 5, 4, 3, 2.
 */
public infix fun Int.downTo(to: Int): IntProgression = IntProgression.fromClosedRange(this, to, -1)

@kotlin.jvm.JvmName("intRangeContains")
public operator fun ClosedRange<Int>.contains(value: Float): Boolean = value >= start && value <= endInclusive

public operator fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> = object : ClosedRange<T> {
    override val start: T = this@rangeTo
    override val endInclusive: T = that
}

/**
 * Keeps the direction of this progression and takes only the size from step: for 10 downTo 1 step
 * 3 the new step is -3, giving 10, 7, 4, 1.
 */
public infix fun IntProgression.step(step: Int): IntProgression =
        IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 */
public infix fun Int.until(to: Int): IntRange {
    // No value is below Int.MIN_VALUE, so the range would be empty
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    // The exclusive end becomes inclusive by subtracting one, so 1 until 4 is 1..3; the guard
    // above keeps to - 1 from wrapping around.
    return this..(to - 1)
}
