/*
 * Small Boolean helpers for running an action on true and turning a flag into 1 or 0.
 */
package com.selmetec.youla.utils.ktx

inline infix fun Boolean.applyTrue(action: () -> Unit): Boolean {
    if(this) action()
    return this
}

val Boolean.binaryString get() = if(this) "1" else "0"

fun Boolean.toInt(): Int {
    return if(this) 1 else 0
}
