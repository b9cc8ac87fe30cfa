/*
 * Fetches the VK token state for the current user. It reads the user id from
 * CurrentUserInfoProvider each time it is called, asks AuthApi for that user's state, and maps the
 * reply with VkTokenStateMapper.
 */
package com.selmetec.youla.auth.vkbinding.interactor

import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.auth.model.VkTokenState
import com.selmetec.youla.auth.vkbinding.mapper.VkTokenStateMapper
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import io.reactivex.Single
import javax.inject.Inject

class VkTokenStateInteractor @Inject constructor(
    private val authApi: AuthApi,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val vkTokenStateMapper: VkTokenStateMapper
) {

    fun getVkTokenState(): Single<VkTokenState> {
        return authApi.getVkTokenState(currentUserInfoProvider.getUserId())
            .map(vkTokenStateMapper::map)
    }
}
