/*
 * Converts lists of enum values to ordinal int arrays and back; an ordinal outside the enum's
 * range throws.
 */
package com.selmetec.youla.utils.collection

inline fun<reified T: Enum<T>> IntArray.toEnumList(): List<T> = map { enumValues<T>()[it] }

fun <T: Enum<T>> List<T>.toOrdinalsArray(): IntArray = IntArray(size) { this[it].ordinal }
