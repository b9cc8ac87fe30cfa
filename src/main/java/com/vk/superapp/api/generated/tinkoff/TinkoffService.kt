/*
 * Describes four tinkoff.* API calls as default methods of an interface, each pairing
 * InternalApiMethodCall with two private member parsers. Three of the calls decode into
 * BaseOkResponseDto, and tinkoff.getUserInfo decodes into its user-info DTO. The JsonReader parser
 * unwraps the response field of SingleRootResponseDto, and the InputStream parser returns the
 * whole RootResponseDto. Both parsers build their generic type at run time with
 * TypeToken.getParameterized. Required string arguments are added unconditionally inside apply.
 */
package com.vk.superapp.api.generated.tinkoff

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.tinkoff.dto.TinkoffGetTinkoffUserInfoResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

@Suppress("FunctionName", "KotlinRedundantDiagnosticSuppress")
public interface TinkoffService {
    /**
     * Both arguments are required and always added, tinkoff_sid first and then cua_token.
     */
    public fun tinkoffCreateLink(tinkoffSid: String, cuaToken: String): ApiMethodCall<BaseOkResponseDto> =
        InternalApiMethodCall(
            "tinkoff.createLink",
            { it.readCreateLinkResult() },
            { it.readCreateLinkRoot() },
        ).apply {
            addParam("tinkoff_sid", tinkoffSid)
            addParam("cua_token", cuaToken)
        }

    /**
     * getParameterized builds RootResponseDto<BaseOkResponseDto> as a runtime Type, which Gson
     * needs because the generic argument is erased at run time.
     */
    private fun InputStream.readCreateLinkRoot(): RootResponseDto<BaseOkResponseDto> = with(GsonHolder.gson) {
        fromJson(
            InputStreamReader(this@readCreateLinkRoot),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        )
    }

    /**
     * Decodes the envelope and returns only its response field; the surrounding object is
     * discarded.
     */
    private fun JsonReader.readCreateLinkResult(): BaseOkResponseDto = with(GsonHolder.gson) {
        fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            this@readCreateLinkResult,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        ).response
    }

    /**
     * Takes no arguments, so no apply block is needed and the call is returned as built.
     */
    public fun tinkoffDeleteVerification(): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall(
        "tinkoff.deleteVerification",
        { it.readDeleteVerificationResult() },
        { it.readDeleteVerificationRoot() },
    )

    private fun InputStream.readDeleteVerificationRoot(): RootResponseDto<BaseOkResponseDto> = with(GsonHolder.gson) {
        fromJson(
            InputStreamReader(this@readDeleteVerificationRoot),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        )
    }

    private fun JsonReader.readDeleteVerificationResult(): BaseOkResponseDto = with(GsonHolder.gson) {
        fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            this@readDeleteVerificationResult,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        ).response
    }

    /**
     * tinkoff_sid is the only argument and is always sent.
     */
    public fun tinkoffGetUserInfo(tinkoffSid: String): ApiMethodCall<TinkoffGetTinkoffUserInfoResponseDto> =
        InternalApiMethodCall(
            "tinkoff.getUserInfo",
            { it.readUserInfoResult() },
            { it.readUserInfoRoot() },
        ).apply {
            addParam("tinkoff_sid", tinkoffSid)
        }

    private fun InputStream.readUserInfoRoot(): RootResponseDto<TinkoffGetTinkoffUserInfoResponseDto> = with(GsonHolder.gson) {
        fromJson(
            InputStreamReader(this@readUserInfoRoot),
            TypeToken.getParameterized(RootResponseDto::class.java, TinkoffGetTinkoffUserInfoResponseDto::class.java).type
        )
    }

    /**
     * Unwraps the response field typed as TinkoffGetTinkoffUserInfoResponseDto, so callers never
     * see the envelope.
     */
    private fun JsonReader.readUserInfoResult(): TinkoffGetTinkoffUserInfoResponseDto = with(GsonHolder.gson) {
        fromJson<SingleRootResponseDto<TinkoffGetTinkoffUserInfoResponseDto>>(
            this@readUserInfoResult,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, TinkoffGetTinkoffUserInfoResponseDto::class.java).type
        ).response
    }

    /**
     * Takes cuaToken before tinkoffSid, the reverse of tinkoffCreateLink, so positional callers
     * must follow this signature. Both values are always sent.
     */
    public fun tinkoffLinkWithVerify(cuaToken: String, tinkoffSid: String): ApiMethodCall<BaseOkResponseDto> =
        InternalApiMethodCall(
            "tinkoff.linkWithVerify",
            { it.readLinkWithVerifyResult() },
            { it.readLinkWithVerifyRoot() },
        ).apply {
            addParam("cua_token", cuaToken)
            addParam("tinkoff_sid", tinkoffSid)
        }

    private fun InputStream.readLinkWithVerifyRoot(): RootResponseDto<BaseOkResponseDto> = with(GsonHolder.gson) {
        fromJson(
            InputStreamReader(this@readLinkWithVerifyRoot),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        )
    }

    private fun JsonReader.readLinkWithVerifyResult(): BaseOkResponseDto = with(GsonHolder.gson) {
        fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            this@readLinkWithVerifyResult,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        ).response
    }
}

/**
 * An empty object is enough because every public member has a default body, and the private
 * parsers come with it.
 */
public fun TinkoffService(): TinkoffService = object : TinkoffService {}
