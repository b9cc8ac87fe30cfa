// Stand-in for the maker's SuperApp SDK sign-in request group (the "auth" requests of the API bridge): the requests its callers make,
// and a default that has no server to ask, so every request fails.
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthCheckBindExtOAuthResponseDto
import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.generated.auth.dto.AuthExternalFlowOutResponseDto
import com.vk.api.generated.auth.dto.AuthOnSuccessValidationResponseDto
import com.vk.api.generated.auth.dto.AuthSilentTokenShortDto
import com.vk.api.generated.auth.dto.AuthValidateEmailResponseDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.dto.auth.VkAuthSilentTokensMulti
import com.vk.superapp.api.dto.auth.VkAuthValidateSuperappTokenResponse
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import com.vk.superapp.api.dto.auth.silentauthprovider.AuthSilentAuthProvider
import com.vk.superapp.api.states.VkAuthState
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

    /** Signs in with the given state (login and password, phone code, ...). */
    fun auth(
        authState: VkAuthState,
        trustedHash: String?,
        libverifySupport: Boolean,
        scope: String?,
        needCookies: Boolean,
        whiteLabelFlowInputSat: String?,
        isTrustedHashFromBackup: Boolean,
        sendBackupSat: Boolean,
        deviceToken: String?,
        maxMessengerHash: String?
    ): Observable<AuthResult>

    fun checkSilentToken(
        authState: VkAuthState,
        silentToken: String,
        silentTokenUuid: String,
        sid: String?,
        whiteLabelFlowInputSat: String?
    ): Observable<AuthResult>

    fun authByExchangeToken(
        userId: UserId,
        exchangeToken: String,
        needCheckBannedStatus: Boolean = false,
        libverifySession: String? = null,
        isSilentAuthByLogin: Boolean = false
    ): Single<AuthResult>

    fun authByAccessToken(accessToken: String, libverifySession: String?): Observable<AuthResult>

    /** Emits whether the server ended the session. */
    fun logout(accessToken: String): Observable<Boolean>

    /** Ends an outside sign-in flow with the super app token [token], for the sign-up session [signUpSid]. */
    fun externalFlowOut(token: String, signUpSid: String?): Observable<AuthExternalFlowOutResponseDto>

    /** The apps trusted to hand over a silent sign-in. */
    fun getSilentAuthProviders(): Single<List<AuthSilentAuthProvider>>

    /** Starts the validation of a phone; the answer says how the code comes. */
    fun validatePhone(info: ValidatePhoneHelper.ValidationInfo): Observable<VkAuthValidatePhoneResult>

    fun validateSuperappToken(token: String): Single<VkAuthValidateSuperappTokenResponse>

    fun validateEmail(sid: String, email: String): Observable<AuthValidateEmailResponseDto>

    /** Binds the outside service account of the silent token to the signed-in VK account. */
    fun bindExtOAuth(silentToken: String?, uuid: String?): Single<BaseOkResponseDto>

    /** Which outside services the signed-in account (or, without a phone, one of the given silent tokens) can be bound to. */
    fun checkBindExtOAuth(silentTokens: List<AuthSilentTokenShortDto>?): Single<AuthCheckBindExtOAuthResponseDto>

    /** Silent tokens for another app (its id, package and signing digest) for each account on the device. */
    fun authGetCredentialsForServiceMulti(
        appId: Int,
        packageName: String,
        timestamp: String,
        digestHash: String,
        exchangeTokens: List<String>?,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): Single<VkAuthSilentTokensMulti>

    /** A new token for the signed-in account, for the hash another app extended it with. */
    fun extendProvidedToken(
        accessToken: String,
        hash: String,
        uuid: String,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): Observable<AuthResult>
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

    override fun auth(
        authState: VkAuthState,
        trustedHash: String?,
        libverifySupport: Boolean,
        scope: String?,
        needCookies: Boolean,
        whiteLabelFlowInputSat: String?,
        isTrustedHashFromBackup: Boolean,
        sendBackupSat: Boolean,
        deviceToken: String?,
        maxMessengerHash: String?
    ): Observable<AuthResult> = Observable.error(noServer())

    override fun checkSilentToken(
        authState: VkAuthState,
        silentToken: String,
        silentTokenUuid: String,
        sid: String?,
        whiteLabelFlowInputSat: String?
    ): Observable<AuthResult> = Observable.error(noServer())

    override fun authByExchangeToken(
        userId: UserId,
        exchangeToken: String,
        needCheckBannedStatus: Boolean,
        libverifySession: String?,
        isSilentAuthByLogin: Boolean
    ): Single<AuthResult> = Single.error(noServer())

    override fun authByAccessToken(accessToken: String, libverifySession: String?): Observable<AuthResult> =
        Observable.error(noServer())

    /** No server holds the session, so there is nothing to end. */
    override fun logout(accessToken: String): Observable<Boolean> = Observable.just(false)

    override fun externalFlowOut(token: String, signUpSid: String?): Observable<AuthExternalFlowOutResponseDto> =
        Observable.error(noServer())

    /** No server names trusted apps, so there are none. */
    override fun getSilentAuthProviders(): Single<List<AuthSilentAuthProvider>> = Single.just(emptyList())

    override fun validatePhone(info: ValidatePhoneHelper.ValidationInfo): Observable<VkAuthValidatePhoneResult> =
        Observable.error(noServer())

    override fun validateSuperappToken(token: String): Single<VkAuthValidateSuperappTokenResponse> = Single.error(noServer())

    override fun validateEmail(sid: String, email: String): Observable<AuthValidateEmailResponseDto> = Observable.error(noServer())

    override fun bindExtOAuth(silentToken: String?, uuid: String?): Single<BaseOkResponseDto> = Single.error(noServer())

    override fun checkBindExtOAuth(silentTokens: List<AuthSilentTokenShortDto>?): Single<AuthCheckBindExtOAuthResponseDto> =
        Single.error(noServer())

    override fun authGetCredentialsForServiceMulti(
        appId: Int,
        packageName: String,
        timestamp: String,
        digestHash: String,
        exchangeTokens: List<String>?,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): Single<VkAuthSilentTokensMulti> = Single.error(noServer())

    override fun extendProvidedToken(
        accessToken: String,
        hash: String,
        uuid: String,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): Observable<AuthResult> = Observable.error(noServer())
}
