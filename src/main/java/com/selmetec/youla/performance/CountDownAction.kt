/*
 * Runs the action when a countDown call leaves none of the given steps pending.
 */
package com.selmetec.youla.performance

import java.util.Collections

class CountDownAction(steps: List<String>, private val action: () -> Unit) {
    private val syncList = Collections.synchronizedList<String>(mutableListOf())

    init {
        syncList.addAll(steps)
    }

    fun countDown(step: String) {
        // remove drops one occurrence, so a step listed twice needs two calls, and an unknown step
        // changes nothing.
        syncList.remove(step)

        if (syncList.isEmpty()) {
            action()
        }
    }
}
