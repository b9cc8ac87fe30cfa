/*
 * Supplies authentication parameters by delegating to UserServiceProvider on every read. Nothing
 * is cached, so each access of authParams calls provideAuthParams again.
 */
package com.selmetec.youla.features.auth.presentation.provider

import com.selmetec.youla.auth.model.AuthParamsProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import javax.inject.Inject

class AuthParamsProviderImpl @Inject constructor(
    private val userService: UserServiceProvider
): AuthParamsProvider {
    override val authParams: Map<String, String> get() {
        return userService.provideAuthParams()
    }
}
