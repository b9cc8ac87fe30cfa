/*
 * Parses a decimal string, or returns the fallback when parsing fails.
 */
package ru.am.kutils

import java.math.BigInteger

fun String.toBigInteger(fallback: BigInteger) = toBigIntegerOrNull() ?: fallback
