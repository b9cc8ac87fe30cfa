/*
 * Wraps each supported item type in an inline value class, so one item map can hold mixed ints,
 * longs, floats, strings, string collections and string maps.
 */
package ru.ok.android.externcalls.analytics.events

sealed interface EventItemValue {
    @JvmInline
    value class IntValue(val value: Int): EventItemValue
    @JvmInline
    value class StringValue(val value: String): EventItemValue
    @JvmInline
    value class LongValue(val value: Long): EventItemValue
    @JvmInline
    value class ArrStringValue(val value: Collection<String>): EventItemValue
    @JvmInline
    value class MapStringStringValue(val value: Map<String, String>): EventItemValue
    @JvmInline
    value class FloatValue(val value: Float): EventItemValue
}
