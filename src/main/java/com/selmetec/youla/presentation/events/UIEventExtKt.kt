/*
 * Runs the block only if the receiver is a LegacyYUIEvent, passing it smart-cast; otherwise it
 * does nothing.
 */
@file:JvmName("UIEventExtKt")

package com.selmetec.youla.presentation.events

fun UIEvent.ifYUIEvent(block: (LegacyYUIEvent) -> Unit) {
    if (this is LegacyYUIEvent) {
        block(this)
    }
}
