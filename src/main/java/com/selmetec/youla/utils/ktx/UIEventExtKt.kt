/*
 * Runs the block only when the event is a YUIEvent; otherwise it returns Unit.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent

fun UIEvent.ifYUIEvent(block: (YUIEvent) -> Unit) = if (this is YUIEvent) {
    block(this)
} else Unit
