package com.vk.superapp.api.generated.auth

import com.google.gson.JsonObject
import com.vk.api.generated.apps.dto.AppsGetScopesResponseDto
import com.vk.api.generated.apps.dto.AppsGetSubAppInfoResponseDto
import com.vk.api.generated.auth.dto.AuthCheckAccessResponseDto
import com.vk.api.generated.auth.dto.AuthCheckAuthCodeResponseDto
import com.vk.api.generated.auth.dto.AuthCheckAuthHashResponseDto
import com.vk.api.generated.auth.dto.AuthCheckBindExtOAuthResponseDto
import com.vk.api.generated.auth.dto.AuthCreateAuthCodeResponseDto
import com.vk.api.generated.auth.dto.AuthExchangeSilentTokenToSidResponseDto
import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.generated.auth.dto.AuthExternalFlowOutPlatformDto
import com.vk.api.generated.auth.dto.AuthExternalFlowOutResponseDto
import com.vk.api.generated.auth.dto.AuthGetAuthCodeResponseDto
import com.vk.api.generated.auth.dto.AuthGetAuthCodeStatusResponseDto
import com.vk.api.generated.auth.dto.AuthGetAutologinCredentialsResponseDto
import com.vk.api.generated.auth.dto.AuthGetContinuationForServiceResponseDto
import com.vk.api.generated.auth.dto.AuthGetCredentialsForServiceMultiResponseDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenInfoResponseDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto
import com.vk.api.generated.auth.dto.AuthGetSilentTokensResponseDto
import com.vk.api.generated.auth.dto.AuthGetUserInfoByPhoneResponseDto
import com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto
import com.vk.api.generated.auth.dto.AuthOnSuccessValidationResponseDto
import com.vk.api.generated.auth.dto.AuthProcessAuthCodeResponseDto
import com.vk.api.generated.auth.dto.AuthProcessAuthHashResponseDto
import com.vk.api.generated.auth.dto.AuthRefreshTokensResponseDto
import com.vk.api.generated.auth.dto.AuthSetAuthCodeStatusResponseDto
import com.vk.api.generated.auth.dto.AuthSignupResponseDto
import com.vk.api.generated.auth.dto.AuthSignupSexDto
import com.vk.api.generated.auth.dto.AuthSilentProviderDto
import com.vk.api.generated.auth.dto.AuthSilentTokenDto
import com.vk.api.generated.auth.dto.AuthSilentTokenShortDto
import com.vk.api.generated.auth.dto.AuthTerminateAuthCodeResponseDto
import com.vk.api.generated.auth.dto.AuthValidateAccountResponseDto
import com.vk.api.generated.auth.dto.AuthValidateAccountSupportedWaysDto
import com.vk.api.generated.auth.dto.AuthValidateEmailResponseDto
import com.vk.api.generated.auth.dto.AuthValidateLoginResponseDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneCancelResponseDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneCheckModeDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneCheckResponseDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneConfirmResponseDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneInfoResponseDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneSupportedWaysDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneSupportedWaysSettingsDto
import com.vk.api.generated.auth.dto.AuthValidateSuperAppTokenResponseDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall

/**
 * Auth service
 */
public interface AuthService {

    /**
     * amUuid has a default but amAccessToken, declared after it, has none, so a caller that skips
     * amUuid must pass amAccessToken by name; null is still accepted for both.
     */
    public fun authBindExtOAuth(amUuid: String? = null, amAccessToken: String?): ApiMethodCall<BaseOkResponseDto> =
        TODO()

    /**
     * All four parameters default to null, so authCheckAccess() with no arguments compiles;
     * nothing here requires any particular combination of appId, login, phone and hash.
     */
    public fun authCheckAccess(
        appId: Int? = null,
        login: String? = null,
        phone: String? = null,
        hash: String? = null
    ): ApiMethodCall<AuthCheckAccessResponseDto> = TODO()

    /**
     * code has no default and must be passed, though it may be null; remember is a nullable
     * Boolean, so it can be true, false or null (the default).
     */
    public fun authCheckAuthCode(code: String?, remember: Boolean? = null): ApiMethodCall<AuthCheckAuthCodeResponseDto> =
        TODO()

    public fun authCheckAuthHash(hash: String?): ApiMethodCall<AuthCheckAuthHashResponseDto> = TODO()

    /**
     * oauthParams holds raw Gson JsonObject items rather than typed DTOs, so the compiler does not
     * check the shape of each entry.
     */
    public
    fun authCheckBindExtOAuth(oauthParams: List<JsonObject>? = null): ApiMethodCall<AuthCheckBindExtOAuthResponseDto> =
        TODO()

    /**
     * One of only two methods here with no parameters; the other is authGetSilentAuthProviders.
     */
    public fun authCreateAuthCode(): ApiMethodCall<AuthCreateAuthCodeResponseDto> = TODO()

    /**
     * silentTokens, like oauthParams above, is a list of untyped JsonObject items; uuid, sid and
     * deviceId are all optional.
     */
    public fun authExchangeSilentTokensToSid(
        silentTokens: List<JsonObject>? = null,
        uuid: String? = null,
        sid: String? = null,
        deviceId: String? = null
    ): ApiMethodCall<AuthExchangeSilentTokenToSidResponseDto> = TODO()

    /**
     * platform is the only argument restricted to a DTO type; clientId, state, redirectUri and
     * codeChallenge are plain strings that this interface does not validate.
     */
    public fun authExternalFlowOut(
        clientId: String? = null,
        platform: AuthExternalFlowOutPlatformDto? = null,
        state: String? = null,
        redirectUri: String? = null,
        codeChallenge: String? = null
    ): ApiMethodCall<AuthExternalFlowOutResponseDto> = TODO()

    /**
     * Returns a bare List of short token DTOs rather than a wrapping response DTO, so callers
     * iterate the result directly.
     */
    public
    fun authFilterSilentTokens(silentTokens: List<JsonObject>? = null,
                               uuid: String? = null): ApiMethodCall<List<AuthSilentTokenShortDto>> = TODO()

    public fun authGetAppScopes(
        appId: Int? = null,
        lang: String? = null,
        userId: Int? = null
    ): ApiMethodCall<AppsGetScopesResponseDto> = TODO()

    /**
     * clientId and clientSecret have no defaults, and neither does scopeMask, although it follows
     * the defaulted appId. A call that omits appId must therefore name scopeMask, as in
     * authGetAuthCode(id, secret, scopeMask = mask).
     */
    public fun authGetAuthCode(
        clientId: String?,
        clientSecret: String?,
        appId: Int? = null,
        scopeMask: Int?,
        expiresIn: Int? = null,
        remember: Boolean? = null,
        redirectUri: String? = null,
        isSignup: Boolean? = null,
        forceLogin: Boolean? = null,
        state: String? = null
    ): ApiMethodCall<AuthGetAuthCodeResponseDto> = TODO()

    public fun authGetAuthCodeStatus(authCode: String?): ApiMethodCall<AuthGetAuthCodeStatusResponseDto> = TODO()

    /**
     * types and services are lists of plain strings, not typed DTOs, so invalid entries are not
     * caught at compile time.
     */
    public
    fun authGetAutologinCredentials(types: List<String>? = null,
                                    services: List<String>? = null,
                                    uuid: String? = null,
                                    sid: String? = null): ApiMethodCall<AuthGetAutologinCredentialsResponseDto> =
        TODO()

    public fun authGetContinuationForService(
        appId: Int? = null,
        serviceId: Int? = null,
        serviceName: String? = null,
        hash: String? = null,
        returnUrl: String? = null
    ): ApiMethodCall<AuthGetContinuationForServiceResponseDto> = TODO()

    /**
     * appId is a non-null Int with no default, so unlike most parameters here it can be neither
     * omitted nor passed as null.
     */
    public fun authGetCredentialsForApp(appId: Int): ApiMethodCall<AuthGetSilentTokensResponseDto> = TODO()

    /**
     * serviceName and appId are required, in that order, and the credential fields after them
     * default to null.
     */
    public fun authGetCredentialsForService(
        serviceName: String?,
        appId: Int,
        login: String? = null,
        password: String? = null,
        phone: String? = null,
        email: String? = null,
        uuid: String? = null
    ): ApiMethodCall<List<AuthSilentTokenDto>> = TODO()

    /**
     * Takes the same two required arguments as authGetCredentialsForService, but with appId first
     * and serviceName second, so a positional call cannot be copied from one method to the other.
     */
    public fun authGetCredentialsForServiceMulti(
        appId: Int,
        serviceName: String?,
        login: String? = null,
        password: String? = null,
        types: List<String>? = null,
        services: List<String>? = null,
        phone: String? = null,
        email: String? = null,
        uuid: String? = null
    ): ApiMethodCall<AuthGetCredentialsForServiceMultiResponseDto> = TODO()

    /**
     * Each of the three flags is a nullable Boolean defaulting to null, so leaving a flag out
     * differs from passing false.
     */
    public fun authGetExchangeToken(
        silent: Boolean? = null,
        withSid: Boolean? = null,
        force: Boolean? = null
    ): ApiMethodCall<AuthGetExchangeTokenResponseDto> = TODO()

    /**
     * Single-token form: token is required but nullable. authGetExchangeTokensInfo below takes a
     * list of tokens and returns a bare List of AuthExchangeTokenInfoDto.
     */
    public fun authGetExchangeTokenInfo(
        token: String?,
        uuid: String? = null,
        amAppId: Int? = null
    ): ApiMethodCall<AuthGetExchangeTokenInfoResponseDto> = TODO()

    public
    fun authGetExchangeTokensInfo(tokens: List<String>? = null,
                                  uuid: String? = null,
                                  amAppId: Int? = null): ApiMethodCall<List<AuthExchangeTokenInfoDto>> = TODO()

    public fun authGetSilentAuthProviders(): ApiMethodCall<List<AuthSilentProviderDto>> = TODO()

    public fun authGetSubAppInfo(
        appId: Int? = null,
        lang: String? = null,
        subAppId: Int? = null
    ): ApiMethodCall<AppsGetSubAppInfoResponseDto> = TODO()

    /**
     * phone has no default and must be passed, though it may be null; isSilent is optional.
     */
    public fun authGetUserInfoByPhone(
        phone: String?,
        isSilent: Boolean? = null
    ): ApiMethodCall<AuthGetUserInfoByPhoneResponseDto> = TODO()

    public fun authInitPasswordCheck(
        appId: Int? = null,
        login: String? = null,
        hash: String? = null
    ): ApiMethodCall<AuthInitPasswordCheckResponseDto> = TODO()

    /**
     * amAppId is a non-null Int with no default, so every logout call must give a concrete app id.
     */
    public fun authLogout(amAppId: Int): ApiMethodCall<BaseOkResponseDto> = TODO()

    public fun authOnSuccessValidation(sid: String?, hash: String?): ApiMethodCall<AuthOnSuccessValidationResponseDto> =
        TODO()

    /**
     * login and password come after the defaulted services and appId but have no default, so they
     * must be named whenever the defaulted parameters before them are skipped.
     */
    public fun authProcessAuthCodeMulti(
        authCode: String?,
        services: List<String>? = null,
        appId: Int? = null,
        login: String?,
        password: String?,
        scopeMask: Int? = null,
        expiresIn: Int? = null,
        remember: Boolean? = null
    ): ApiMethodCall<AuthProcessAuthCodeResponseDto> = TODO()

    public fun authProcessAuthHash(hash: String?, amAppId: Int): ApiMethodCall<AuthProcessAuthHashResponseDto> = TODO()

    /**
     * appId, uuid and sid are required. sid sits after the defaulted tokens list, so a call that
     * skips tokens must name sid.
     */
    public fun authRefreshTokens(
        appId: Int,
        uuid: String?,
        tokens: List<String>? = null,
        sid: String?,
        services: List<String>? = null,
        expiresIn: Int? = null,
        refreshToken: String? = null,
        deviceId: String? = null,
        lang: String? = null
    ): ApiMethodCall<AuthRefreshTokensResponseDto> = TODO()

    /**
     * Has the same single nullable authCode signature as authGetAuthCodeStatus and
     * authTerminateAuthCode; the three differ only in the response DTO they are typed against.
     */
    public fun authSetAuthCodeStatus(authCode: String?): ApiMethodCall<AuthSetAuthCodeStatusResponseDto> = TODO()

    /**
     * amAppId defaults to a non-null 0, the only default in this interface that is not null; every
     * other signup field defaults to null.
     */
    public fun authSignup(
        amAppId: Int = 0,
        firstName: String? = null,
        lastName: String? = null,
        phone: String? = null,
        email: String? = null,
        login: String? = null,
        password: String? = null,
        check: String? = null,
        isAgree: Boolean? = null,
        isNewsletter: Boolean? = null,
        sex: AuthSignupSexDto? = null,
        bdate: String? = null,
        isMale: Boolean? = null,
        lang: String? = null,
        deviceId: String? = null,
        isTest: Boolean? = null,
        referrer: String? = null,
        isSilent: Boolean? = null,
        isEnableCaptchaForce: Boolean? = null,
        sid: String? = null,
        isAgreeDegraded3: Boolean? = null,
        hash: String? = null
    ): ApiMethodCall<AuthSignupResponseDto> = TODO()

    public fun authTerminateAuthCode(authCode: String?): ApiMethodCall<AuthTerminateAuthCodeResponseDto> = TODO()

    /**
     * The suppression only silences the static-analysis rule for long parameter lists. All sixteen
     * parameters are defaulted and nullable, so passing arguments by name avoids misaligning them.
     */
    @Suppress("LongParameterList")
    public fun authValidateAccount(
        login: String? = null,
        code: String? = null,
        isRegister: Boolean? = null,
        sid: String? = null,
        amAppId: Int? = null,
        ways: List<AuthValidateAccountSupportedWaysDto>? = null,
        isSidAlive: Boolean? = null,
        lang: String? = null,
        deviceId: String? = null,
        isTest: Boolean? = null,
        success: Boolean? = null,
        types: List<String>? = null,
        services: List<String>? = null,
        isEnableCaptchaForce: Boolean? = null,
        hash: String? = null,
        session: String? = null
    ): ApiMethodCall<AuthValidateAccountResponseDto> = TODO()

    /**
     * email has a default but the following amAppId does not, so a call that omits email must name
     * amAppId.
     */
    public fun authValidateEmail(
        email: String? = null,
        amAppId: Int,
        hash: String? = null
    ): ApiMethodCall<AuthValidateEmailResponseDto> = TODO()

    /**
     * Shares its response DTO type with authValidatePhoneConfirm; amAppId is last and has no
     * default.
     */
    public fun authValidateEmailConfirm(
        email: String? = null,
        code: String? = null,
        amAppId: Int
    ): ApiMethodCall<AuthValidatePhoneConfirmResponseDto> = TODO()

    /**
     * amAppId is the only parameter without a default, and it sits second, so every call that
     * omits login must name it.
     */
    public fun authValidateLogin(
        login: String? = null,
        amAppId: Int,
        mobilePhone: String? = null,
        authStateId: String? = null,
        authCode: String? = null,
        screenId: Int? = null
    ): ApiMethodCall<AuthValidateLoginResponseDto> = TODO()

    /**
     * Returns BaseBoolIntDto directly instead of a method-specific response DTO. ways and settings
     * are lists of typed DTOs, unlike the plain string lists used for types and services
     * elsewhere.
     */
    @Suppress("LongParameterList")
    public fun authValidatePhone(
        phone: String? = null,
        check: String? = null,
        isRegister: Boolean? = null,
        isSilent: Boolean? = null,
        amAppId: Int? = null,
        sid: String? = null,
        isTest: Boolean? = null,
        isTrusted: Boolean? = null,
        isEnableCaptchaForce: Boolean? = null,
        ways: List<AuthValidatePhoneSupportedWaysDto>? = null,
        settings: List<AuthValidatePhoneSupportedWaysSettingsDto>? = null,
        hash: String? = null,
        lang: String? = null
    ): ApiMethodCall<BaseBoolIntDto> = TODO()

    public
    fun authValidatePhoneCancel(sid: String?, phone: String?): ApiMethodCall<AuthValidatePhoneCancelResponseDto> =
        TODO()

    /**
     * isSilent is the only non-null Boolean in the interface and has no default, so it must always
     * be given as true or false; amAppId also has no default but may be null.
     */
    public fun authValidatePhoneCheck(
        isSilent: Boolean,
        amAppId: Int?,
        type: AuthValidatePhoneCheckModeDto? = null
    ): ApiMethodCall<AuthValidatePhoneCheckResponseDto> = TODO()

    /**
     * sid has no default and must be passed, though it may be null.
     */
    public fun authValidatePhoneCheckSkip(sid: String?): ApiMethodCall<BaseOkResponseDto> = TODO()

    @Suppress("LongParameterList")
    public fun authValidatePhoneConfirm(
        sid: String? = null,
        code: String? = null,
        phone: String? = null,
        email: String? = null,
        login: String? = null,
        password: String? = null,
        hash: String? = null,
        isTest: Boolean? = null,
        isTrusted: Boolean? = null,
        lang: String? = null,
        deviceId: String? = null,
        isReturningSid: Boolean? = null
    ): ApiMethodCall<AuthValidatePhoneConfirmResponseDto> = TODO()

    /**
     * Both arguments default to null, so the call compiles with neither given.
     */
    public fun authValidatePhoneInfo(sid: String? = null,
                                     phone: String? = null): ApiMethodCall<AuthValidatePhoneInfoResponseDto> = TODO()

    /**
     * amAppId must be a concrete Int, while amSid has no default but may be null.
     */
    public
    fun authValidateSuperAppToken(amAppId: Int,
                                  amSid: String?): ApiMethodCall<AuthValidateSuperAppTokenResponseDto> = TODO()
}

public fun AuthService(): AuthService = object : AuthService {
}
