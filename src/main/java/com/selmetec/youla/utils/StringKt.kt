/*
 * Turns a null String into the literal text "null".
 */
package com.selmetec.youla.utils

fun String?.getOrStringNull(): String = this ?: "null"
