/*
 * Boolean helpers that default a nullable value to true or false, turn a value into 1 or 0 or into
 * "1" or "0", and run an action only when the value is true while returning that value.
 */
package com.selmetec.youla.base.utils.ktx

fun Boolean?.orTrue(): Boolean = this ?: true

fun Boolean?.orFalse(): Boolean = this ?: false

val Boolean.binaryString: String
    get() = if (this) "1" else "0"

inline infix fun Boolean.applyTrue(action: () -> Unit): Boolean =
    if (this) {
        action()
        true
    } else false

fun Boolean.toInt(): Int = if (this) 1 else 0
