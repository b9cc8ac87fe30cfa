package com.selmetec.youla.design.util.ktx

import java.util.NoSuchElementException

/**
 * Returns the second element.
 * @throws [NoSuchElementException] if the list size is less than needed.
 */
fun <T> List<T>.second(): T {
    // This check makes short lists throw NoSuchElementException instead of
    // IndexOutOfBoundsException.
    if (this.size < 2) throw NoSuchElementException("List size is less then 2")
    return this[1]
}

/**
 * Returns the third element.
 * @throws [NoSuchElementException] if the list size is less than needed.
 */
fun <T> List<T>.third(): T {
    if (this.size < 3) throw NoSuchElementException("List size is less then 3")
    return this[2]
}
