/*
 * Wraps OldAuthFragment.renderState as an (AuthState) -> Unit function object for use as a
 * callback.
 */
package com.selmetec.youla.auth.login.old

import com.selmetec.youla.auth.login.old.model.AuthState

internal class HandleStateFunction(
    private val receiver: OldAuthFragment
) : (AuthState) -> Unit {
    override fun invoke(p1: AuthState) = receiver.renderState(p1)
}
