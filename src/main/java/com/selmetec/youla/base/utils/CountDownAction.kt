/*
 * Fires an action once all the listed steps have been counted down, from any thread.
 */
package com.selmetec.youla.base.utils

import java.util.ArrayList
import java.util.Collections

class CountDownAction(
    steps: List<String>,
    private val action: () -> Unit
) {

    private val pendingSteps = Collections.synchronizedList(ArrayList<String>())

    init {
        pendingSteps.addAll(steps)
    }

    fun countDown(step: String) {
        val removedLast = synchronized(pendingSteps) {
            // Only the call that removes the last pending step fires the action, outside the lock.
            // Names that are not pending are ignored, and an empty starting list never fires.
            pendingSteps.remove(step) && pendingSteps.isEmpty()
        }
        if (removedLast) {
            action()
        }
    }
}
