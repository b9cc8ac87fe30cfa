/*
 * Builds request objects for settings API methods that activate or deactivate an external OAuth
 * service and list OAuth services. Each public method creates an InternalApiMethodCall with the
 * method name plus two parsers. It adds required parameters unconditionally and optional ones only
 * when non-null, then returns the call for the caller to run. The private readers deserialize with
 * GsonHolder.gson. One unwraps the response field from a JsonReader, and the other keeps the full
 * RootResponseDto envelope read from an InputStream.
 */
package com.vk.superapp.api.generated.settings

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.settings.dto.SettingsOAuthServicesResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every interface method has a default body, so the empty object needs no overrides.
 */
public fun SettingsService(): SettingsService = object : SettingsService {}

public interface SettingsService {
    public fun settingsActivateExternalOAuthService(
        externalCode: String,
        vkExternalClient: String,
        redirectUri: String,
        service: String,
        externalToken: String? = null,
        codeVerifier: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        val apiCall = InternalApiMethodCall<BaseOkResponseDto>(
            "settings.activateExternalOAuthService",
            { reader -> readBaseOkResponse(reader) },
            { body -> readBaseOkRootResponse(body) },
        )
        apiCall.addParam("external_code", externalCode)
        apiCall.addParam("vk_external_client", vkExternalClient)
        apiCall.addParam("redirect_uri", redirectUri)
        apiCall.addParam("service", service)
        // Null optional arguments produce no parameter at all. For example, calling with only the
        // first four arguments adds just external_code, vk_external_client, redirect_uri and
        // service.
        externalToken?.let {
            apiCall.addParam("external_token", it)
        }
        codeVerifier?.let {
            apiCall.addParam("code_verifier", it)
        }
        return apiCall
    }

    public fun settingsDeactivateExternalOAuthService(
        oauthServiceName: String,
        authLabel: String? = null,
        isDeactivateAllAuthLabels: Boolean? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        val apiCall = InternalApiMethodCall<BaseOkResponseDto>(
            "settings.deactivateExternalOAuthService",
            { reader -> readBaseOkResponseFromReader(reader) },
            { body -> readBaseOkRootResponseFromStream(body) },
        )
        apiCall.addParam("oauth_service_name", oauthServiceName)
        authLabel?.let {
            apiCall.addParam("auth_label", it)
        }
        // A null flag omits the key; a true or false value is handed to addParam as a Boolean.
        isDeactivateAllAuthLabels?.let {
            apiCall.addParam("is_deactivate_all_auth_labels", it)
        }
        return apiCall
    }

    /**
     * Takes no arguments, so the call is returned with no parameters added.
     */
    public fun settingsGetOAuthServices(): ApiMethodCall<SettingsOAuthServicesResponseDto> {
        val apiCall = InternalApiMethodCall<SettingsOAuthServicesResponseDto>(
            "settings.getOAuthServices",
            { reader -> readOAuthServicesResponse(reader) },
            { body -> readOAuthServicesRootResponse(body) },
        )
        return apiCall
    }

    private fun readBaseOkResponse(reader: JsonReader): BaseOkResponseDto {
        // getParameterized builds the generic Type at runtime so Gson fills the response field as
        // a BaseOkResponseDto. The cast back to the generic wrapper is unchecked.
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        return (GsonHolder.gson.fromJson(reader, type) as SingleRootResponseDto<BaseOkResponseDto>).response
    }

    private fun readBaseOkRootResponse(body: InputStream): RootResponseDto<BaseOkResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        // InputStreamReader built without a charset decodes the body with the platform default
        // charset.
        return GsonHolder.gson.fromJson(InputStreamReader(body), type)
    }

    /**
     * Parses exactly as readBaseOkResponse does; the deactivate call is wired to this pair
     * instead.
     */
    private fun readBaseOkResponseFromReader(reader: JsonReader): BaseOkResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        return (GsonHolder.gson.fromJson(reader, type) as SingleRootResponseDto<BaseOkResponseDto>).response
    }

    private fun readBaseOkRootResponseFromStream(body: InputStream): RootResponseDto<BaseOkResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        return GsonHolder.gson.fromJson(InputStreamReader(body), type)
    }

    private fun readOAuthServicesResponse(reader: JsonReader): SettingsOAuthServicesResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, SettingsOAuthServicesResponseDto::class.java).type
        return (GsonHolder.gson.fromJson(reader, type) as SingleRootResponseDto<SettingsOAuthServicesResponseDto>).response
    }

    private fun readOAuthServicesRootResponse(body: InputStream): RootResponseDto<SettingsOAuthServicesResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, SettingsOAuthServicesResponseDto::class.java).type
        return GsonHolder.gson.fromJson(InputStreamReader(body), type)
    }
}
