/*
 * Wraps plain values in the matching EventItemValue variant, and JvmName fixes the class name seen
 * from Java.
 */
@file:JvmName("EventItemValueKt")

package ru.ok.android.externcalls.analytics.events

fun String.toEventItemValue(): EventItemValue = EventItemValue.StringValue(this)
fun Int.toEventItemValue(): EventItemValue = EventItemValue.IntValue(this)
fun Long.toEventItemValue(): EventItemValue = EventItemValue.LongValue(this)
fun Float.toEventItemValue(): EventItemValue = EventItemValue.FloatValue(this)
/**
 * The collection is wrapped as given, so later changes to a mutable source show through.
 */
fun Collection<String>.toEventItemValue(): EventItemValue = EventItemValue.ArrStringValue(this)
fun Map<String, String>.toEventItemValue(): EventItemValue = EventItemValue.MapStringStringValue(this)
