/*
 * After setSkipAction, the next checkAndGet swaps an auth-requiring action for the default action.
 * That next call consumes the flag whatever the action is.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.YActionBuilder
import java.util.concurrent.atomic.AtomicBoolean

class AuthActionFilter {

    private val isSkipAction: AtomicBoolean = AtomicBoolean(false)

    fun setSkipAction() {
        isSkipAction.set(true)
    }

    fun checkAndGet(action: Action): Action =
        if (putSkipAction && isNeedAuth(action)) {
            YActionBuilder().defaultAction().build()
        } else {
            action
        }

    // Returns the current skip flag and resets it
    private val putSkipAction: Boolean
        get() {
            val get = isSkipAction.get()
            if (isSkipAction.get()) {
                isSkipAction.set(false)
            }
            return get
        }

    /**
     * Only the listed ids count as needing auth. Any other id passes through unchanged, even while
     * the skip flag is set.
     */
    private fun isNeedAuth(action: Action): Boolean =
        when (action.id) {
            1,
            2,
            11,
            38,
            41,
            44,
            32,
            33 -> true
            else -> false
        }
}
