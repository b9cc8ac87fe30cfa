// Stand-in for the maker's SuperApp SDK sign-in request group (the "auth" requests of the API bridge): the requests its callers make,
// and a default that has no server to ask, so every request fails.
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.generated.auth.dto.AuthOnSuccessValidationResponseDto
import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface SuperappAuthApi : SuperappApi.VkAuth {

    fun getContinuationForService(
        appId: Int,
        serviceToken: String?,
        uuid: String?,
        continuationSid: String?,
        continuationNeeded: Boolean
    ): Single<VkAuthGetContinuationForServiceResponse>

    fun getVkConnectConfig(appId: Int): Single<VkConnectRemoteConfig>

    fun getExchangeTokensInfo(exchangeTokens: List<String>): Observable<List<AuthExchangeTokenInfoDto>>
}

/** No sign-in server stands behind this app build: each request ends with an error. */
object NoServerSuperappAuthApi : SuperappAuthApi {

    private fun noServer() = UnsupportedOperationException("No sign-in server is available")

    override fun authOnSuccessValidation(sid: String): Observable<AuthOnSuccessValidationResponseDto> =
        Observable.error(noServer())

    override fun getContinuationForService(
        appId: Int,
        serviceToken: String?,
        uuid: String?,
        continuationSid: String?,
        continuationNeeded: Boolean
    ): Single<VkAuthGetContinuationForServiceResponse> = Single.error(noServer())

    override fun getVkConnectConfig(appId: Int): Single<VkConnectRemoteConfig> = Single.error(noServer())

    override fun getExchangeTokensInfo(exchangeTokens: List<String>): Observable<List<AuthExchangeTokenInfoDto>> =
        Observable.error(noServer())
}
