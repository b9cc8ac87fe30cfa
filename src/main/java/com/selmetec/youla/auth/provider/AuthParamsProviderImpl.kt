/*
 * Implements AuthParamsProvider by delegating to the injected UserService, so each read of
 * authParams calls provideAuthParams again instead of keeping a stored map.
 */
package com.selmetec.youla.auth.provider

import com.selmetec.youla.auth.model.AuthParamsProvider
import com.selmetec.youla.services.UserService

import javax.inject.Inject

class AuthParamsProviderImpl @Inject constructor(
        private val userService: UserService
) : AuthParamsProvider {

    /**
     * Returns the user service's map unchanged.
     */
    override val authParams: Map<String, String> get() = userService.provideAuthParams()
}
