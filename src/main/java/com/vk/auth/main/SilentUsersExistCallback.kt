/*
 * Collects boolean answers and calls the wrapped callback once, after the expected number of
 * calls, with true if any answer was true.
 */
package com.vk.auth.main

import com.vk.superapp.core.utils.VKCLogger

class SilentUsersExistCallback internal constructor(
    users: ArrayList<ClientSilentAuthUser>?,
    private val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {

    /**
     * Callers must invoke once per user plus once more; two users need three calls.
     */
    var count = 1 + (users?.size ?: 0)
    var result = false

    override fun invoke(exist: Boolean) {
        if (exist) result = true
        count -= 1

        if (count == 0) {
            VKCLogger.d("checkSilentUserExist, result=$result")
            callback?.invoke(result)
        }
    }
}
