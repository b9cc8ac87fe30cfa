/*
 * Lets a caller arm a one-shot flag so that the next action needing authorization is replaced with
 * a default action.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import java.util.concurrent.atomic.AtomicBoolean

class FilterAuthActionManager {
    private val isSkipAction = AtomicBoolean(false)

    fun setSkipAction() = isSkipAction.set(true)

    fun checkAndGet(
        action: YAction
    ) = if (getPutSkipAction() && isNeedAuth(action)) YActionBuilder().defaultAction().build() else action

    private fun getPutSkipAction(): Boolean {
        val get = isSkipAction.get()
        if (isSkipAction.get()) {
            isSkipAction.set(false)
        }
        return get
    }

    // ids of actions that require authorization
    private fun isNeedAuth(action: YAction) =
        with(action.id) {
            when (this) {
                1, 2, 11, 38,
                41, 44,
                32, 33 -> true
                else -> false
            }
        }
}
