/*
 * Truncates a throwable's stack trace text to at most 2000 characters: a 3500-character trace
 * becomes 2000, and a 500-character trace stays whole.
 */
@file:JvmName("ExtKt")

package com.vk.superapp.sessionmanagment.impl.data

import kotlin.math.min

fun Throwable.partStackTrace(): String {
    return stackTraceToString().substring(0, min(stackTraceToString().length, 2000))
}
