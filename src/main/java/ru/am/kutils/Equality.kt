package ru.am.kutils

/**
 * True when every selector yields equal values for [a] and [b].
 */
fun <T> equal(a: T, b: T, vararg selectors: (T) -> Any?): Boolean =
        selectors.filter { it(a) == it(b) }.size == selectors.size

/**
 * True when both [a] and [b] equal [c].
 */
fun <T> equalTo(a: T, b: T, c: T): Boolean = a == c && b == c

/**
 * True when neither [a] nor [b] equals [c].
 */
fun <T> notEqualTo(a: T, b: T, c: T): Boolean = a != c && b != c
