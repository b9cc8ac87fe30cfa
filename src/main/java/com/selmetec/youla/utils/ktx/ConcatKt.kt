@file:JvmName("ConcatKt")

package com.selmetec.youla.utils.ktx

/**
 * [first], then [separator] and the first of [candidates] that is non-empty and differs from
 * [first] (Moscow + [Moscow, Tverskaya] gives "Moscow, Tverskaya"). Without [first] the found
 * candidate, or [default] when there is none.
 */
fun concatWithFirstNotEquals(
    first: String?,
    candidates: List<String?>,
    separator: String,
    default: String?
): String? {
    val second = candidates.firstOrNull { !it.isNullOrEmpty() && it != first }
    return when {
        first.isNullOrEmpty() -> second ?: default
        second == null -> first
        else -> first + separator + second
    }
}
