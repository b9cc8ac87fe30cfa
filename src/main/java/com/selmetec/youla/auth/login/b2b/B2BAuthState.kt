/*
 * B2B login view state; isHasError drives the password field's error mark.
 */
package com.selmetec.youla.auth.login.b2b

import com.selmetec.youla.presentation.model.ViewState

data class B2BAuthState(
    val isHasError: Boolean = false
) : ViewState
