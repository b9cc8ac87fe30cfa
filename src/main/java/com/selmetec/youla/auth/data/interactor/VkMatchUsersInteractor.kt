/*
 * Sends every VK silent token, with its hash, to AuthApi in a single request. It returns,
 * synchronously, the matched users grouped under the keys of the response map.
 */
package com.selmetec.youla.auth.data.interactor

import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.auth.data.api.dto.VkSilentTokenDto
import com.selmetec.youla.auth.data.mappers.MatchedUserMapper
import com.selmetec.youla.auth.model.MatchedUser
import com.selmetec.youla.auth.model.VkSilentToken
import javax.inject.Inject

class VkMatchUsersInteractor @Inject constructor(private val authApi: AuthApi) {

    private val matchedUserMapper = MatchedUserMapper()

    fun matchUsers(silentTokens: List<VkSilentToken>): Map<String, List<MatchedUser>> {
        return authApi.matchUsers(
            silentTokens.map { VkSilentTokenDto(it.token, it.hash) }
        )
            .map {
                // Keys are kept exactly as the server returned them. Only each value list is
                // converted to MatchedUser models.
                it.mapValues { entry ->
                    matchedUserMapper.fromDtoList(entry.value)
                }
            }
            .blockingGet()

    }
}
