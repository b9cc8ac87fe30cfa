/*
 * Builds request objects for four remote methods in the accountVerification namespace, but does
 * not send them. Each method creates an InternalApiMethodCall holding the method name and two
 * Gson-based decoders. It then attaches its arguments as named parameters and returns the call as
 * an ApiMethodCall for the caller to run. Required string arguments are always added, and optional
 * ones only when non-null. Enum-like DTOs contribute their value property. The nested objects hold
 * the same 1 to 512 length bounds that are passed alongside each string parameter, and the factory
 * at the end yields an instance using all the interface defaults.
 */
package com.vk.superapp.api.generated.accountVerification

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.accountVerification.dto.AccountVerificationCreateLinkPlatformDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationCreateLinkProviderDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationGetSessionInfoPlatformDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationGetSessionInfoProviderDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationGetSessionInfoResponseDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationGetUserInfoPlatformDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationGetUserInfoProviderDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationGetUserInfoResponseDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationLinkWithVerifyPlatformDto
import com.vk.api.generated.accountVerification.dto.AccountVerificationLinkWithVerifyProviderDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface AccountVerificationService {

    /**
     * Length bounds for the createLink string parameters. The method body passes 1 and 512 as
     * literals instead of reading these constants, so changing one place leaves the other
     * unchanged.
     */
    object AccountVerificationCreateLinkRestrictions {

        const val SID_MIN_LENGTH = 1

        const val SID_MAX_LENGTH = 512

        const val CUA_TOKEN_MIN_LENGTH = 1

        const val CUA_TOKEN_MAX_LENGTH = 512

        const val CUA_HASH_MIN_LENGTH = 1

        const val CUA_HASH_MAX_LENGTH = 512
    }

    /**
     * Bounds for getSessionInfo's code and code_verifier parameters, matching the literals in that
     * method.
     */
    object AccountVerificationGetSessionInfoRestrictions {

        const val CODE_MIN_LENGTH = 1

        const val CODE_MAX_LENGTH = 512

        const val CODE_VERIFIER_MIN_LENGTH = 1

        const val CODE_VERIFIER_MAX_LENGTH = 512
    }

    /**
     * Only sid is bounded for getUserInfo; provider and platform are DTO values and get no length
     * limit here.
     */
    object AccountVerificationGetUserInfoRestrictions {

        const val SID_MIN_LENGTH = 1

        const val SID_MAX_LENGTH = 512
    }

    /**
     * Bounds for the four string parameters of linkWithVerify, including vk_pay_verify_hash, which
     * no other method here takes.
     */
    object AccountVerificationLinkWithVerifyRestrictions {

        const val SID_MIN_LENGTH = 1

        const val SID_MAX_LENGTH = 512

        const val CUA_TOKEN_MIN_LENGTH = 1

        const val CUA_TOKEN_MAX_LENGTH = 512

        const val VK_PAY_VERIFY_HASH_MIN_LENGTH = 1

        const val VK_PAY_VERIFY_HASH_MAX_LENGTH = 512

        const val CUA_HASH_MIN_LENGTH = 1

        const val CUA_HASH_MAX_LENGTH = 512
    }

    /**
     * @param sid **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     * @param cuaToken **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     * @param cuaHash **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     */
    fun accountVerificationCreateLink(
        sid: String,
        cuaToken: String? = null,
        provider: AccountVerificationCreateLinkProviderDto? = null,
        platform: AccountVerificationCreateLinkPlatformDto? = null,
        cuaHash: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        // The call object holds the method name and two decoders. parse reads a
        // SingleRootResponseDto wrapper from a JsonReader and returns only its response field,
        // while readRoot reads the whole RootResponseDto from a raw stream.
        // TypeToken.getParameterized rebuilds the generic type at runtime because Gson cannot see
        // the type argument through erasure.
        val internalCall = InternalApiMethodCall<BaseOkResponseDto>(
            method = "accountVerification.createLink",
            parse = { it: JsonReader ->
                GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
                    it,
                    TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type,
                ).response
            },
            readRoot = { it: InputStream ->
                GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
                    InputStreamReader(it),
                    TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type,
                )
            },
        )
        // sid is the only required argument here, so it is added unconditionally, and its 1 to 512
        // bounds travel with the value to addParam; an empty string is not filtered out at this
        // point.
        internalCall.addParam(name = "sid", value = sid, minLength = 1, maxLength = 512)
        // Each optional argument is skipped when null, so omitting cuaToken sends no cua_token
        // parameter at all rather than an empty one.
        if (cuaToken != null) {
            internalCall.addParam(name = "cua_token", value = cuaToken, minLength = 1, maxLength = 512)
        }
        if (provider != null) {
            // Sends the DTO's value property, not the DTO itself, and no length bounds are given
            // for these enum-like values.
            internalCall.addParam(name = "provider", value = provider.value)
        }
        if (platform != null) {
            internalCall.addParam(name = "platform", value = platform.value)
        }
        if (cuaHash != null) {
            internalCall.addParam(name = "cua_hash", value = cuaHash, minLength = 1, maxLength = 512)
        }
        // Returned as the ApiMethodCall interface; nothing has been executed yet.
        return internalCall
    }

    /**
     * @param code **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     * @param codeVerifier **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     */
    fun accountVerificationGetSessionInfo(
        code: String,
        codeVerifier: String? = null,
        provider: AccountVerificationGetSessionInfoProviderDto? = null,
        platform: AccountVerificationGetSessionInfoPlatformDto? = null,
    ): ApiMethodCall<AccountVerificationGetSessionInfoResponseDto> {
        // Same decoder pair as createLink, but typed to
        // AccountVerificationGetSessionInfoResponseDto so parse yields that DTO directly.
        val internalCall = InternalApiMethodCall<AccountVerificationGetSessionInfoResponseDto>(
            method = "accountVerification.getSessionInfo",
            parse = { it: JsonReader ->
                GsonHolder.gson.fromJson<SingleRootResponseDto<AccountVerificationGetSessionInfoResponseDto>>(
                    it,
                    TypeToken.getParameterized(
                        SingleRootResponseDto::class.java,
                        AccountVerificationGetSessionInfoResponseDto::class.java,
                    ).type,
                ).response
            },
            readRoot = { it: InputStream ->
                GsonHolder.gson.fromJson<RootResponseDto<AccountVerificationGetSessionInfoResponseDto>>(
                    InputStreamReader(it),
                    TypeToken.getParameterized(
                        RootResponseDto::class.java,
                        AccountVerificationGetSessionInfoResponseDto::class.java,
                    ).type,
                )
            },
        )
        // code is required and always added; code_verifier, provider and platform follow only when
        // supplied.
        internalCall.addParam(name = "code", value = code, minLength = 1, maxLength = 512)
        if (codeVerifier != null) {
            internalCall.addParam(name = "code_verifier", value = codeVerifier, minLength = 1, maxLength = 512)
        }
        if (provider != null) {
            internalCall.addParam(name = "provider", value = provider.value)
        }
        if (platform != null) {
            internalCall.addParam(name = "platform", value = platform.value)
        }
        return internalCall
    }

    /**
     * @param sid **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     */
    fun accountVerificationGetUserInfo(
        sid: String? = null,
        provider: AccountVerificationGetUserInfoProviderDto? = null,
        platform: AccountVerificationGetUserInfoPlatformDto? = null,
    ): ApiMethodCall<AccountVerificationGetUserInfoResponseDto> {
        // Decoders typed to AccountVerificationGetUserInfoResponseDto, built the same way as in
        // the other methods.
        val internalCall = InternalApiMethodCall<AccountVerificationGetUserInfoResponseDto>(
            method = "accountVerification.getUserInfo",
            parse = { it: JsonReader ->
                GsonHolder.gson.fromJson<SingleRootResponseDto<AccountVerificationGetUserInfoResponseDto>>(
                    it,
                    TypeToken.getParameterized(
                        SingleRootResponseDto::class.java,
                        AccountVerificationGetUserInfoResponseDto::class.java,
                    ).type,
                ).response
            },
            readRoot = { it: InputStream ->
                GsonHolder.gson.fromJson<RootResponseDto<AccountVerificationGetUserInfoResponseDto>>(
                    InputStreamReader(it),
                    TypeToken.getParameterized(
                        RootResponseDto::class.java,
                        AccountVerificationGetUserInfoResponseDto::class.java,
                    ).type,
                )
            },
        )
        // Every argument of getUserInfo is optional, so a call with no arguments returns a request
        // carrying only the method name. For example, accountVerificationGetUserInfo(sid = "x")
        // adds just sid, whose length 1 sits at the lower end of the 1 to 512 range.
        if (sid != null) {
            internalCall.addParam(name = "sid", value = sid, minLength = 1, maxLength = 512)
        }
        if (provider != null) {
            internalCall.addParam(name = "provider", value = provider.value)
        }
        if (platform != null) {
            internalCall.addParam(name = "platform", value = platform.value)
        }
        return internalCall
    }

    /**
     * @param sid **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     * @param cuaToken **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     * @param vkPayVerifyHash **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     * @param cuaHash **Restrictions:**
     *  * `minLength`: `1`
     *  * `maxLength`: `512`
     */
    fun accountVerificationLinkWithVerify(
        sid: String? = null,
        cuaToken: String? = null,
        provider: AccountVerificationLinkWithVerifyProviderDto? = null,
        platform: AccountVerificationLinkWithVerifyPlatformDto? = null,
        vkPayVerifyHash: String? = null,
        cuaHash: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        // Shares createLink's BaseOkResponseDto decoders; only the method name differs.
        val internalCall = InternalApiMethodCall<BaseOkResponseDto>(
            method = "accountVerification.linkWithVerify",
            parse = { it: JsonReader ->
                GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
                    it,
                    TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type,
                ).response
            },
            readRoot = { it: InputStream ->
                GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
                    InputStreamReader(it),
                    TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type,
                )
            },
        )
        // Unlike createLink, sid is optional here, so each of the six arguments goes through its
        // own null check.
        if (sid != null) {
            internalCall.addParam(name = "sid", value = sid, minLength = 1, maxLength = 512)
        }
        if (cuaToken != null) {
            internalCall.addParam(name = "cua_token", value = cuaToken, minLength = 1, maxLength = 512)
        }
        if (provider != null) {
            internalCall.addParam(name = "provider", value = provider.value)
        }
        if (platform != null) {
            internalCall.addParam(name = "platform", value = platform.value)
        }
        if (vkPayVerifyHash != null) {
            // The only parameter unique to linkWithVerify, bounded like the other strings.
            internalCall.addParam(name = "vk_pay_verify_hash", value = vkPayVerifyHash, minLength = 1, maxLength = 512)
        }
        if (cuaHash != null) {
            // cua_hash is added last; with every optional argument null, this call carries no
            // parameters at all.
            internalCall.addParam(name = "cua_hash", value = cuaHash, minLength = 1, maxLength = 512)
        }
        return internalCall
    }
}

/**
 * Named like the interface, so AccountVerificationService() reads as a constructor call. It
 * returns an anonymous object that overrides nothing, so every method uses the default bodies
 * above, and each invocation creates a new instance.
 */
fun AccountVerificationService(): AccountVerificationService = object : AccountVerificationService {}
