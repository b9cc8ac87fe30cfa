/*
 * Builds request descriptors for the vkidok API methods. Each public method creates an
 * InternalApiMethodCall from a method name string and two private parser references, then records
 * its arguments through addParam under snake_case keys. The parsers come in pairs per response
 * DTO: one reads a JsonReader and unwraps SingleRootResponseDto down to the DTO, and the other
 * reads a raw InputStream into a full RootResponseDto. Both get the shared GsonHolder.gson and
 * build a parameterized runtime Type, so Gson knows the generic argument. Every member has a body,
 * which lets the factory in VkidokServiceKt implement the interface with an empty object.
 */
package com.vk.superapp.api.generated.vkidok

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.vkidok.dto.VkidokCheckPasswordResponseDto
import com.vk.api.generated.vkidok.dto.VkidokCheckPersonalInfoResponseDto
import com.vk.api.generated.vkidok.dto.VkidokExternalItsMeResponseDto
import com.vk.api.generated.vkidok.dto.VkidokExternalItsNotMeResponseDto
import com.vk.api.generated.vkidok.dto.VkidokGetInitialDataResponseDto
import com.vk.api.generated.vkidok.dto.VkidokInternalItsMeResponseDto
import com.vk.api.generated.vkidok.dto.VkidokInternalItsNotMeResponseDto
import com.vk.api.generated.vkidok.dto.VkidokStartRegistrationResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Acts as both contract and implementation, since no member is abstract. The private readers are
 * reached only through the public methods' bound function references.
 */
public interface VkidokService {
    /**
     * @param sid Session token
     *
     * @param lang Language
     *
     * @param okPassword User password in OK
     */
    public fun vkidokCheckPassword(
        sid: String,
        lang: String,
        okPassword: String,
    ): ApiMethodCall<VkidokCheckPasswordResponseDto> =
            InternalApiMethodCall<VkidokCheckPasswordResponseDto>("vkidok.checkPassword", ::readCheckPasswordResponse, ::readCheckPasswordRootResponse).apply {
        // Keys are the wire names and are spelled apart from the Kotlin parameters, so renaming
        // okPassword changes nothing in the request, while editing "ok_password" does.
        addParam("sid", sid)
        addParam("lang", lang)
        addParam("ok_password", okPassword)
    }

    /**
     * @param sid Session token
     *
     * @param lang Language
     *
     * @param firstName First name of the restored user
     *
     * @param lastName Last name of the restored user
     *
     * @param birthday Day of birth of the restored user
     *
     * @param gender Sex of the restored user
     *
     * @param uuid UUID of the application
     */
    public fun vkidokCheckPersonalInfo(
        sid: String,
        lang: String,
        firstName: String,
        lastName: String,
        birthday: String,
        gender: Int,
        uuid: String? = null,
    ): ApiMethodCall<VkidokCheckPersonalInfoResponseDto> =
            InternalApiMethodCall<VkidokCheckPersonalInfoResponseDto>("vkidok.checkPersonalInfo", ::readCheckPersonalInfoResponse, ::readCheckPersonalInfoRootResponse).apply {
        addParam("sid", sid)
        addParam("lang", lang)
        addParam("first_name", firstName)
        addParam("last_name", lastName)
        addParam("birthday", birthday)
        // gender is passed as an Int, so it reaches addParam as a number rather than text, and no
        // mapping of its values is done here.
        addParam("gender", gender)
        // uuid defaults to null, and then no uuid key is added at all rather than an empty value;
        // a call without uuid records six parameters, and one with uuid records seven.
        uuid?.let { addParam("uuid", it) }
    }

    /**
     * @param sid Session token
     *
     * @param lang Language
     */
    public fun vkidokExternalItsMe(sid: String, lang: String): ApiMethodCall<VkidokExternalItsMeResponseDto> =
            InternalApiMethodCall<VkidokExternalItsMeResponseDto>("vkidok.externalItsMe", ::readExternalItsMeResponse, ::readExternalItsMeRootResponse).apply {
        // Both arguments are required and are added in this order inside apply, which returns the
        // same call object to the caller.
        addParam("sid", sid)
        addParam("lang", lang)
    }

    /**
     * @param sid Session token
     *
     * @param lang Language
     */
    public fun vkidokExternalItsNotMe(sid: String, lang: String): ApiMethodCall<VkidokExternalItsNotMeResponseDto> =
            InternalApiMethodCall<VkidokExternalItsNotMeResponseDto>("vkidok.externalItsNotMe", ::readExternalItsNotMeResponse, ::readExternalItsNotMeRootResponse).apply {
        // Takes the same two parameters as vkidokExternalItsMe; only the method name and the
        // parser pair differ.
        addParam("sid", sid)
        addParam("lang", lang)
    }

    /**
     * No apply block follows, so this call carries no parameters from this interface, only its
     * method name and parsers.
     */
    public fun vkidokGetInitialData(): ApiMethodCall<VkidokGetInitialDataResponseDto> =
            InternalApiMethodCall<VkidokGetInitialDataResponseDto>("vkidok.getInitialData", ::readGetInitialDataResponse, ::readGetInitialDataRootResponse)

    /**
     * @param sid Session token
     *
     * @param lang Language
     */
    public fun vkidokInternalItsMe(sid: String, lang: String): ApiMethodCall<VkidokInternalItsMeResponseDto> =
            InternalApiMethodCall<VkidokInternalItsMeResponseDto>("vkidok.internalItsMe", ::readInternalItsMeResponse, ::readInternalItsMeRootResponse).apply {
        // Uses the same sid/lang pair as the external variants; the call is set apart only by the
        // vkidok.internalItsMe name.
        addParam("sid", sid)
        addParam("lang", lang)
    }

    /**
     * @param sid Session token
     *
     * @param lang Language
     */
    public fun vkidokInternalItsNotMe(sid: String, lang: String): ApiMethodCall<VkidokInternalItsNotMeResponseDto> =
            InternalApiMethodCall<VkidokInternalItsNotMeResponseDto>("vkidok.internalItsNotMe", ::readInternalItsNotMeResponse, ::readInternalItsNotMeRootResponse).apply {
        // Mirrors vkidokInternalItsMe, with the vkidok.internalItsNotMe name and its own response
        // parsers.
        addParam("sid", sid)
        addParam("lang", lang)
    }

    /**
     * @param platform Platform
     *
     * @param lang Language
     *
     * @param clientMetadata Metadata
     *
     * @param deviceId device ID
     */
    public fun vkidokStartRegistration(
        platform: String,
        lang: String,
        clientMetadata: String,
        deviceId: String,
    ): ApiMethodCall<VkidokStartRegistrationResponseDto> =
            InternalApiMethodCall<VkidokStartRegistrationResponseDto>("vkidok.startRegistration", ::readStartRegistrationResponse, ::readStartRegistrationRootResponse).apply {
        // All four arguments are non-null with no defaults, so each call records platform, lang,
        // client_metadata and device_id.
        addParam("platform", platform)
        addParam("lang", lang)
        addParam("client_metadata", clientMetadata)
        addParam("device_id", deviceId)
    }

    /**
     * Parses a whole response body from a raw stream into RootResponseDto.
     * TypeToken.getParameterized is needed because a plain class literal loses the generic
     * argument to erasure, and Gson would then not know to build the inner value as
     * VkidokInternalItsMeResponseDto.
     */
    private fun readInternalItsMeRootResponse(`in`: InputStream): RootResponseDto<VkidokInternalItsMeResponseDto> {
        // The Gson instance is fetched from GsonHolder on each call rather than kept in the
        // interface, which cannot hold state.
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokInternalItsMeResponseDto::class.java).type
        // The Kotlin type argument on fromJson only fixes the static return type; the runtime type
        // value passed second is what drives deserialization.
        return gson.fromJson<RootResponseDto<VkidokInternalItsMeResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * Streaming counterpart that reads SingleRootResponseDto<VkidokInternalItsMeResponseDto> from
     * the given JsonReader and hands back only its response property, so callers receive the bare
     * DTO instead of the wrapper.
     */
    private fun readInternalItsMeResponse(reader: JsonReader): VkidokInternalItsMeResponseDto {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokInternalItsMeResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokInternalItsMeResponseDto>>(reader,
            type).response
    }

    /**
     * Parses the stream into RootResponseDto the same way, parameterized with
     * VkidokInternalItsNotMeResponseDto.
     */
    private fun readInternalItsNotMeRootResponse(`in`: InputStream): RootResponseDto<VkidokInternalItsNotMeResponseDto> {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokInternalItsNotMeResponseDto::class.java).type
        return gson.fromJson<RootResponseDto<VkidokInternalItsNotMeResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * Unwraps the response property of SingleRootResponseDto for the internalItsNotMe call.
     */
    private fun readInternalItsNotMeResponse(reader: JsonReader): VkidokInternalItsNotMeResponseDto {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokInternalItsNotMeResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokInternalItsNotMeResponseDto>>(reader,
            type).response
    }

    /**
     * Root parser for vkidok.startRegistration. The DTO class in getParameterized must match the
     * one in fromJson's type argument, or the declared result type would not hold.
     */
    private fun readStartRegistrationRootResponse(`in`: InputStream): RootResponseDto<VkidokStartRegistrationResponseDto> {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokStartRegistrationResponseDto::class.java).type
        return gson.fromJson<RootResponseDto<VkidokStartRegistrationResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * JsonReader parser for vkidok.startRegistration, returning the unwrapped
     * VkidokStartRegistrationResponseDto.
     */
    private fun readStartRegistrationResponse(reader: JsonReader): VkidokStartRegistrationResponseDto
        {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokStartRegistrationResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokStartRegistrationResponseDto>>(reader,
            type).response
    }

    /**
     * Root parser for vkidok.checkPassword, paired with readCheckPasswordResponse in the
     * InternalApiMethodCall constructor.
     */
    private fun readCheckPasswordRootResponse(`in`: InputStream): RootResponseDto<VkidokCheckPasswordResponseDto> {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokCheckPasswordResponseDto::class.java).type
        return gson.fromJson<RootResponseDto<VkidokCheckPasswordResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * Unwraps SingleRootResponseDto to VkidokCheckPasswordResponseDto for the streaming path of
     * vkidok.checkPassword.
     */
    private fun readCheckPasswordResponse(reader: JsonReader): VkidokCheckPasswordResponseDto {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokCheckPasswordResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokCheckPasswordResponseDto>>(reader,
            type).response
    }

    /**
     * Root parser for vkidok.checkPersonalInfo; it parses the response the same way whether or not
     * uuid was sent.
     */
    private fun readCheckPersonalInfoRootResponse(`in`: InputStream): RootResponseDto<VkidokCheckPersonalInfoResponseDto> {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokCheckPersonalInfoResponseDto::class.java).type
        return gson.fromJson<RootResponseDto<VkidokCheckPersonalInfoResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * Streaming parser for vkidok.checkPersonalInfo, returning only the inner DTO.
     */
    private fun readCheckPersonalInfoResponse(reader: JsonReader): VkidokCheckPersonalInfoResponseDto
        {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokCheckPersonalInfoResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokCheckPersonalInfoResponseDto>>(reader,
            type).response
    }

    /**
     * Root parser for vkidok.externalItsMe, built the same way with only the DTO class changed.
     */
    private fun readExternalItsMeRootResponse(`in`: InputStream): RootResponseDto<VkidokExternalItsMeResponseDto> {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokExternalItsMeResponseDto::class.java).type
        return gson.fromJson<RootResponseDto<VkidokExternalItsMeResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * Returns the response property of the parsed wrapper for vkidok.externalItsMe.
     */
    private fun readExternalItsMeResponse(reader: JsonReader): VkidokExternalItsMeResponseDto
        {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokExternalItsMeResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokExternalItsMeResponseDto>>(reader,
            type).response
    }

    /**
     * Root parser for vkidok.externalItsNotMe, referenced from vkidokExternalItsNotMe.
     */
    private fun readExternalItsNotMeRootResponse(`in`: InputStream): RootResponseDto<VkidokExternalItsNotMeResponseDto> {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokExternalItsNotMeResponseDto::class.java).type
        return gson.fromJson<RootResponseDto<VkidokExternalItsNotMeResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * Streaming parser for vkidok.externalItsNotMe, unwrapping to
     * VkidokExternalItsNotMeResponseDto.
     */
    private fun readExternalItsNotMeResponse(reader: JsonReader): VkidokExternalItsNotMeResponseDto
        {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokExternalItsNotMeResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokExternalItsNotMeResponseDto>>(reader,
            type).response
    }

    /**
     * Root parser for the parameterless vkidok.getInitialData call.
     */
    private fun readGetInitialDataRootResponse(`in`: InputStream): RootResponseDto<VkidokGetInitialDataResponseDto> {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(RootResponseDto::class.java,
        VkidokGetInitialDataResponseDto::class.java).type
        return gson.fromJson<RootResponseDto<VkidokGetInitialDataResponseDto>>(InputStreamReader(`in`), type)
    }

    /**
     * Last streaming parser, which unwraps VkidokGetInitialDataResponseDto from
     * SingleRootResponseDto for vkidok.getInitialData.
     */
    private fun readGetInitialDataResponse(reader: JsonReader): VkidokGetInitialDataResponseDto {
        val gson = GsonHolder.gson
        val type =
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
        VkidokGetInitialDataResponseDto::class.java).type
        return gson.fromJson<SingleRootResponseDto<VkidokGetInitialDataResponseDto>>(reader,
            type).response
    }
}
