/*
 * Converts between enum lists and arrays of their ordinals; an ordinal outside the enum's range
 * throws when converting back.
 */
package com.selmetec.youla.base.utils.collection

inline fun <reified T : Enum<T>> IntArray.toEnumList(): List<T> {
    val v = enumValues<T>()
    return map { v[it] }
}

fun <T : Enum<T>> List<T>.toOrdinalsArray(): IntArray {
    val ordinals = IntArray(size)
    for (index in indices) {
        ordinals[index] = this[index].ordinal
    }
    return ordinals
}
