package com.selmetec.youla.models

// Runs the block only when the receiver is of type T
inline fun <reified T> Any.handle(block: (T) -> Unit) {
    // Reified T lets the is-check work at runtime despite type erasure.
    if (this is T) block(this)
}
