/*
 * Swaps one action for the default action after setSkipAction, but only when that action's id is
 * in the listed set.
 */
package com.selmetec.youla.appactions

import com.selmetec.youla.base.action.api.model.base.Action
import java.util.concurrent.atomic.AtomicBoolean

class AuthActionFilter {
    private var skipNext = AtomicBoolean(false)

    private fun consumeSkip(): Boolean = skipNext.get().also {
        if (skipNext.get()) skipNext.set(false)
    }

    private fun isAuthAction(
        action: Action
    ) = when(action.id) {
        1, 2, 11, 38, 41, 44, 68, 32, 33 -> true
        else -> false
    }

    fun checkAndGet(
        action: Action
    ): Action = if (consumeSkip() && isAuthAction(action)){
        YActionBuilder()
            .defaultAction()!!
    } else action

    fun setSkipAction() {
        skipNext.set(true)
    }
}
