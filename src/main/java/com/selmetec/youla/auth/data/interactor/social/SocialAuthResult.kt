/*
 * Outcome of a social sign-in: success carries the resulting auth data, while cancel and error
 * keep the AuthType that was attempted.
 */
package com.selmetec.youla.auth.data.interactor.social

import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType

sealed class SocialAuthResult {
    class Success(
        val data: AuthData
    ) : SocialAuthResult()

    class Cancel(
        val authType: AuthType
    ) : SocialAuthResult()

    class Error(
        val throwable: Throwable,
        val authType: AuthType
    ) : SocialAuthResult()
}
