/*
 * Describes six email API methods as ApiMethodCall objects for callers to run later. Each public
 * method follows one pattern: create an InternalApiMethodCall from the server method name, a
 * JsonReader parser that decodes a SingleRootResponseDto and returns its response, and an
 * InputStream parser that decodes a whole RootResponseDto, then attach parameters and return the
 * call. The private parser pairs differ only in the DTO class handed to
 * TypeToken.getParameterized, so retyping a method means changing its return type and both of its
 * parsers together. The four username methods pass length bounds from their own nested
 * Restrictions object along with each username.
 */
package com.vk.superapp.api.generated.email

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.email.dto.EmailCreationResponseDto
import com.vk.api.generated.email.dto.EmailGetEmailForBindingResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface EmailService {
    /**
     * Returns EmailCreationResponseDto, the same DTO as emailCreate, while emailCanCreateAsync
     * decodes only a BaseBoolIntDto.
     */
    fun emailCanCreate(username: String): ApiMethodCall<EmailCreationResponseDto> {
        val call = InternalApiMethodCall(
                "email.canCreate",
                { reader -> reader.readCanCreateResponse() },
                { inputStream -> inputStream.readCanCreateRoot() },
        )
        // The bounds 2 and 31 are passed to addParam together with the value; a 1-character or
        // 32-character username, for example, lies outside them, and how that case is handled is
        // decided inside addParam, not here.
        call.addParam("username", username, EmailCanCreateRestrictions.USERNAME_MIN_LENGTH,
                EmailCanCreateRestrictions.USERNAME_MAX_LENGTH)
        return call
    }

    /**
     * Gson receives a parameterized type built at runtime, so the compiler cannot infer the
     * generic result; the unchecked cast restores RootResponseDto<EmailCreationResponseDto>, and a
     * DTO class that differs from the one in readCanCreateResponse would not be caught at compile
     * time.
     */
    private fun InputStream.readCanCreateRoot() =
        GsonHolder.gson.fromJson(
            InputStreamReader(this),
            TypeToken.getParameterized(RootResponseDto::class.java, EmailCreationResponseDto::class.java),
        ) as RootResponseDto<EmailCreationResponseDto>

    /**
     * The explicit type argument on fromJson and the token's .type must name the same DTO; the
     * labelled this refers to the JsonReader receiver, not to the service.
     */
    private fun JsonReader.readCanCreateResponse(): EmailCreationResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EmailCreationResponseDto>>(
            this@readCanCreateResponse,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, EmailCreationResponseDto::class.java)
                    .type,
        ).response

    /**
     * Each username method has its own bounds object; all four hold 2 and 31, so changing a limit
     * in one object leaves the other three methods unchanged.
     */
    object EmailCanCreateRestrictions {
        /**
         * Minimum length
         */
        const val USERNAME_MIN_LENGTH: Int = 2

        /**
         * Maximum length
         */
        const val USERNAME_MAX_LENGTH: Int = 31
    }

    /**
     * Takes the same username bounds as emailCanCreate but decodes into BaseBoolIntDto rather than
     * EmailCreationResponseDto, so only that DTO reaches the caller.
     */
    fun emailCanCreateAsync(username: String): ApiMethodCall<BaseBoolIntDto> {
        val call = InternalApiMethodCall(
                "email.canCreateAsync",
                { reader -> reader.readCanCreateAsyncResponse() },
                { inputStream -> inputStream.readCanCreateAsyncRoot() },
        )
        call.addParam("username", username, EmailCanCreateAsyncRestrictions.USERNAME_MIN_LENGTH,
                EmailCanCreateAsyncRestrictions.USERNAME_MAX_LENGTH)
        return call
    }

    private fun InputStream.readCanCreateAsyncRoot() =
        GsonHolder.gson.fromJson(
            InputStreamReader(this),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java),
        ) as RootResponseDto<BaseBoolIntDto>

    private fun JsonReader.readCanCreateAsyncResponse(): BaseBoolIntDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(
            this@readCanCreateAsyncResponse,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseBoolIntDto::class.java).type,
        ).response

    object EmailCanCreateAsyncRestrictions {
        /**
         * Minimum length
         */
        const val USERNAME_MIN_LENGTH: Int = 2

        /**
         * Maximum length
         */
        const val USERNAME_MAX_LENGTH: Int = 31
    }

    /**
     * adsAcceptance defaults to null, which makes it optional at the call site, while username is
     * attached on every call.
     */
    fun emailCreate(username: String, adsAcceptance: Boolean? = null):
            ApiMethodCall<EmailCreationResponseDto> {
        val call = InternalApiMethodCall(
                "email.create",
                { reader -> reader.readCreateResponse() },
                { inputStream -> inputStream.readCreateRoot() },
        )
        call.addParam("username", username, EmailCreateRestrictions.USERNAME_MIN_LENGTH,
                EmailCreateRestrictions.USERNAME_MAX_LENGTH)
        // A null adsAcceptance skips addParam entirely, so no ads_acceptance entry is added rather
        // than a false one; both true and false are added.
        if (adsAcceptance != null) {
            call.addParam("ads_acceptance", adsAcceptance)
        }
        return call
    }

    private fun InputStream.readCreateRoot() =
        GsonHolder.gson.fromJson(
            InputStreamReader(this),
            TypeToken.getParameterized(RootResponseDto::class.java, EmailCreationResponseDto::class.java),
        ) as RootResponseDto<EmailCreationResponseDto>

    private fun JsonReader.readCreateResponse(): EmailCreationResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EmailCreationResponseDto>>(
            this@readCreateResponse,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, EmailCreationResponseDto::class.java)
                    .type,
        ).response

    object EmailCreateRestrictions {
        /**
         * Minimum length
         */
        const val USERNAME_MIN_LENGTH: Int = 2

        /**
         * Maximum length
         */
        const val USERNAME_MAX_LENGTH: Int = 31
    }

    fun emailCreateAsync(username: String, adsAcceptance: Boolean? = null): ApiMethodCall<BaseBoolIntDto> {
        val call = InternalApiMethodCall(
                "email.createAsync",
                { reader -> reader.readCreateAsyncResponse() },
                { inputStream -> inputStream.readCreateAsyncRoot() },
        )
        call.addParam("username", username, EmailCreateAsyncRestrictions.USERNAME_MIN_LENGTH,
                EmailCreateAsyncRestrictions.USERNAME_MAX_LENGTH)
        // Same rule as in emailCreate: only a non-null adsAcceptance adds ads_acceptance.
        if (adsAcceptance != null) {
            call.addParam("ads_acceptance", adsAcceptance)
        }
        return call
    }

    private fun InputStream.readCreateAsyncRoot() =
        GsonHolder.gson.fromJson(
            InputStreamReader(this),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java),
        ) as RootResponseDto<BaseBoolIntDto>

    private fun JsonReader.readCreateAsyncResponse(): BaseBoolIntDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(
            this@readCreateAsyncResponse,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseBoolIntDto::class.java).type,
        ).response

    object EmailCreateAsyncRestrictions {
        /**
         * Minimum length
         */
        const val USERNAME_MIN_LENGTH: Int = 2

        /**
         * Maximum length
         */
        const val USERNAME_MAX_LENGTH: Int = 31
    }

    /**
     * Every parameter here is optional; calling emailGetEmailForBinding() with no argument returns
     * a call to which no parameter is added.
     */
    fun emailGetEmailForBinding(banner: Boolean? = null):
            ApiMethodCall<EmailGetEmailForBindingResponseDto> {
        val call = InternalApiMethodCall(
                "email.getEmailForBinding",
                { reader -> reader.readGetEmailForBindingResponse() },
                { inputStream -> inputStream.readGetEmailForBindingRoot() },
        )
        if (banner != null) {
            call.addParam("banner", banner)
        }
        return call
    }

    private fun InputStream.readGetEmailForBindingRoot() =
        GsonHolder.gson.fromJson(
            InputStreamReader(this),
            TypeToken.getParameterized(RootResponseDto::class.java,
            EmailGetEmailForBindingResponseDto::class.java),
        ) as RootResponseDto<EmailGetEmailForBindingResponseDto>

    private fun JsonReader.readGetEmailForBindingResponse(): EmailGetEmailForBindingResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EmailGetEmailForBindingResponseDto>>(
            this@readGetEmailForBindingResponse,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            EmailGetEmailForBindingResponseDto::class.java).type,
        ).response

    /**
     * Unlike the nullable Boolean parameters elsewhere in this interface, accepted is non-null, so
     * it is added on every call.
     */
    fun emailSetAdsAcceptance(accepted: Boolean): ApiMethodCall<BaseOkResponseDto> {
        val call = InternalApiMethodCall(
                "email.setAdsAcceptance",
                { reader -> reader.readSetAdsAcceptanceResponse() },
                { inputStream -> inputStream.readSetAdsAcceptanceRoot() },
        )
        call.addParam("accepted", accepted)
        return call
    }

    private fun InputStream.readSetAdsAcceptanceRoot() =
        GsonHolder.gson.fromJson(
            InputStreamReader(this),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java),
        ) as RootResponseDto<BaseOkResponseDto>

    /**
     * Decodes into BaseOkResponseDto; as with the other readers, the result is the unwrapped
     * response field, not the envelope.
     */
    private fun JsonReader.readSetAdsAcceptanceResponse(): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            this@readSetAdsAcceptanceResponse,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type,
        ).response
}
