package com.vk.superapp.api.internal.requests.checkout.auth

import com.vk.superapp.api.dto.checkout.model.AuthData

/**
 * The checkout session's signed auth data, kept in memory. Until it is set, an empty (unauthorized)
 * AuthData is given.
 */
internal object VkCheckoutAuthDataStorage {

    @Volatile
    private var authData: AuthData = AuthData()

    fun getAuthData(): AuthData = authData

    fun setAuthData(authData: AuthData) {
        this.authData = authData
    }
}
