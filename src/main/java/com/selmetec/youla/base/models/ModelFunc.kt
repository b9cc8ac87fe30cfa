/*
 * Runs block only when the receiver is a T; otherwise it does nothing.
 */
package com.selmetec.youla.base.models

inline fun <reified T> Any.handle(block: (T) -> Unit) {
    (this as? T)?.let(block)
}
