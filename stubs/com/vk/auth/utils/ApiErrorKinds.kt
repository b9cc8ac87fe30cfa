// Stand-in for the maker's sign-in SDK error checks (com.vk.auth.utils): no sign-in server answers here, and the tree names
// no code for these two answers, so neither is ever recognised (the callers take their general error branch).
@file:JvmName("ApiErrorKinds")

package com.vk.auth.utils

import com.vk.api.sdk.exceptions.VKApiExecutionException

/** True when the server says the account has no way left to confirm it; never here. */
fun isNoAvailableValidateWays(error: VKApiExecutionException): Boolean = false

/** True when the server says passkey sign-in is not available; never here. */
@JvmName("isPasskeyNotAvailable")
fun isPasskeyNotAvailableError(error: VKApiExecutionException): Boolean = false

/** The same check as an extension. */
fun VKApiExecutionException.isPasskeyNotAvailableError(): Boolean = isPasskeyNotAvailableError(this)
