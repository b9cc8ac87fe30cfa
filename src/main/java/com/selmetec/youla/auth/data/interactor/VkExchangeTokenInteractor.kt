/*
 * Swaps a VK silent token and its uuid for a VK access token through AuthApi, blocking the caller
 * until the answer arrives.
 */
package com.selmetec.youla.auth.data.interactor

import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.auth.data.api.dto.VkAccessTokenDto
import com.selmetec.youla.auth.data.api.dto.VkSilentTokenDto
import com.selmetec.youla.auth.model.VkAccessToken
import javax.inject.Inject

class VkExchangeTokenInteractor @Inject constructor(private val authApi: AuthApi) {

    fun exchangeToken(token: String, uuid: String): VkAccessToken {
        // blockingGet waits for AuthApi and rethrows any failure as an exception, so call this off
        // the UI thread.
        return authApi.exchangeToken(VkSilentTokenDto(token, uuid))
            .map(::toVkAccessToken)
            .blockingGet()
    }

    private fun toVkAccessToken(dto: VkAccessTokenDto): VkAccessToken = VkAccessToken(
        dto.token,
        dto.userId,
    )
}
