/*
 * Builds request descriptions for the server's "ecosystem.*" remote methods without sending them.
 * Each public method creates an InternalApiMethodCall typed with its result DTO, passes it the
 * remote method name and two parser references from this interface, adds the arguments as named
 * parameters and returns the call. The "Response" parser reads a JsonReader into a
 * SingleRootResponseDto and returns only its response property. The "Root" parser reads a whole
 * InputStream through GsonParser into a RootResponseDto. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.vk.superapp.api.generated.ecosystem

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.account.dto.AccountDeletePasswordResponseDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemAddLibverifyEventEventTypeDto
import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpVerificationMethodDto
import com.vk.api.generated.ecosystem.dto.EcosystemCheckPasskeyResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemCheckPhoneReuseResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemGetMaxSessionStatusResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemGetVerificationMethodsResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemSendOtpResponseDto
import com.vk.api.generated.settings.dto.SettingsDoChangePasswordResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import parsing.GsonParser
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every method has a body, so an implementing class needs no code of its own. The private parser
 * functions are reachable only from inside the interface, through the function references passed
 * to each InternalApiMethodCall.
 */
interface EcosystemService {
    /**
     * Reports a libverify event. Three parameters are always sent; deviceId and flowStartState are
     * optional. The result type is BaseBoolIntDto, read by parseAddLibverifyEventResponse or
     * parseAddLibverifyEventRoot.
     */
    fun ecosystemAddLibverifyEvent(
        eventType: EcosystemAddLibverifyEventEventTypeDto,
        sid: String,
        validateSession: String,
        deviceId: String? = null,
        flowStartState: String? = null,
    ): ApiMethodCall<BaseBoolIntDto> {
        // The first argument is the remote method name and must match the server method exactly.
        // The two references tie this call to its own parsers, so a new method needs a matching
        // pair of parse functions below.
        val call = InternalApiMethodCall<BaseBoolIntDto>(
            "ecosystem.addLibverifyEvent",
            ::parseAddLibverifyEventResponse,
            ::parseAddLibverifyEventRoot,
        )
        // The enum is sent as its value property, not as its name or ordinal, so renaming an enum
        // constant does not change what goes over the wire.
        call.addParam("event_type", eventType.value)
        call.addParam("sid", sid)
        call.addParam("validate_session", validateSession)
        // The ?.let guard means a null argument leaves the key out of the request entirely, rather
        // than sending an empty or "null" value.
        deviceId?.let { call.addParam("device_id", it) }
        flowStartState?.let { call.addParam("flow_start_state", it) }
        return call
    }

    /**
     * Checks a one-time code. sid, code and deviceId are required and always added;
     * verificationMethod and authHash are added only when non-null.
     */
    fun ecosystemCheckOtp(
        sid: String,
        code: String,
        deviceId: String,
        verificationMethod: EcosystemCheckOtpVerificationMethodDto? = null,
        authHash: String? = null,
    ): ApiMethodCall<EcosystemCheckOtpResponseDto> {
        val call = InternalApiMethodCall<EcosystemCheckOtpResponseDto>(
            "ecosystem.checkOtp",
            ::parseCheckOtpResponse,
            ::parseCheckOtpRoot,
        )
        call.addParam("sid", sid)
        call.addParam("code", code)
        call.addParam("device_id", deviceId)
        // As with eventType above, the verification method is sent as its value property.
        verificationMethod?.let { call.addParam("verification_method", it.value) }
        authHash?.let { call.addParam("auth_hash", it) }
        return call
    }

    /**
     * Both arguments are required, so this call always carries exactly these two parameters, and
     * passkeyData is passed through as the given string.
     */
    fun ecosystemCheckPasskey(
        sid: String,
        passkeyData: String,
    ): ApiMethodCall<EcosystemCheckPasskeyResponseDto> {
        val call = InternalApiMethodCall<EcosystemCheckPasskeyResponseDto>(
            "ecosystem.checkPasskey",
            ::parseCheckPasskeyResponse,
            ::parseCheckPasskeyRoot,
        )
        call.addParam("sid", sid)
        call.addParam("passkey_data", passkeyData)
        return call
    }

    /**
     * Every argument is optional. With all three left null, none of these keys is added to the
     * request.
     */
    fun ecosystemCheckPhoneReuse(
        login: String? = null,
        superAppToken: String? = null,
        isEduFlow: Boolean? = null,
    ): ApiMethodCall<EcosystemCheckPhoneReuseResponseDto> {
        val call = InternalApiMethodCall<EcosystemCheckPhoneReuseResponseDto>(
            "ecosystem.checkPhoneReuse",
            ::parseCheckPhoneReuseResponse,
            ::parseCheckPhoneReuseRoot,
        )
        login?.let { call.addParam("login", it) }
        superAppToken?.let { call.addParam("super_app_token", it) }
        // A Boolean goes through the addParam overload for Boolean, so its wire encoding is
        // decided there and not in this method.
        isEduFlow?.let { call.addParam("is_edu_flow", it) }
        return call
    }

    /**
     * sid and hash are always sent. session and resetSessions are sent only when given, and the
     * result uses the account DTO AccountDeletePasswordResponseDto instead of an ecosystem one.
     */
    fun ecosystemDeletePassword(
        sid: String,
        hash: String,
        session: String? = null,
        resetSessions: Boolean? = null,
    ): ApiMethodCall<AccountDeletePasswordResponseDto> {
        val call = InternalApiMethodCall<AccountDeletePasswordResponseDto>(
            "ecosystem.deletePassword",
            ::parseDeletePasswordResponse,
            ::parseDeletePasswordRoot,
        )
        call.addParam("sid", sid)
        call.addParam("hash", hash)
        session?.let { call.addParam("session", it) }
        resetSessions?.let { call.addParam("reset_sessions", it) }
        return call
    }

    /**
     * Changes the password and returns a settings DTO. Four parameters are required, and the
     * optional resetSession (singular) maps to the key "reset_session".
     */
    fun ecosystemDoChangePassword(
        sid: String,
        appId: Int,
        hash: String,
        newPassword: String,
        resetSession: Boolean? = null,
    ): ApiMethodCall<SettingsDoChangePasswordResponseDto> {
        val call = InternalApiMethodCall<SettingsDoChangePasswordResponseDto>(
            "ecosystem.doChangePassword",
            ::parseDoChangePasswordResponse,
            ::parseDoChangePasswordRoot,
        )
        call.addParam("sid", sid)
        // Unlike the other parameters, app_id uses a three-argument addParam with 0 as the extra
        // argument. This is the same number as EcosystemDoChangePasswordRestrictions.APP_ID_MIN,
        // but it is written as a literal, so changing the constant does not change this call.
        call.addParam("app_id", appId, 0)
        call.addParam("hash", hash)
        call.addParam("new_password", newPassword)
        resetSession?.let { call.addParam("reset_session", it) }
        return call
    }

    /**
     * sid and maxMessengerHash are required, and deviceId is optional.
     */
    fun ecosystemGetMaxSessionStatus(
        sid: String,
        maxMessengerHash: String,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemGetMaxSessionStatusResponseDto> {
        val call = InternalApiMethodCall<EcosystemGetMaxSessionStatusResponseDto>(
            "ecosystem.getMaxSessionStatus",
            ::parseGetMaxSessionStatusResponse,
            ::parseGetMaxSessionStatusRoot,
        )
        call.addParam("sid", sid)
        call.addParam("max_messenger_hash", maxMessengerHash)
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * Both arguments are optional, so this call can be built with no parameters at all.
     */
    fun ecosystemGetVerificationMethods(
        sid: String? = null,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemGetVerificationMethodsResponseDto> {
        val call = InternalApiMethodCall<EcosystemGetVerificationMethodsResponseDto>(
            "ecosystem.getVerificationMethods",
            ::parseGetVerificationMethodsResponse,
            ::parseGetVerificationMethodsRoot,
        )
        sid?.let { call.addParam("sid", it) }
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * This is one of six send-OTP methods. All six return EcosystemSendOtpResponseDto but have
     * their own method name and parser pair. Here sid and deviceId are both optional.
     */
    fun ecosystemSendOtpCallReset(
        sid: String? = null,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemSendOtpResponseDto> {
        val call = InternalApiMethodCall<EcosystemSendOtpResponseDto>(
            "ecosystem.sendOtpCallReset",
            ::parseSendOtpCallResetResponse,
            ::parseSendOtpCallResetRoot,
        )
        sid?.let { call.addParam("sid", it) }
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * Same shape as ecosystemSendOtpCallReset, only for "ecosystem.sendOtpEmail". Both arguments
     * are optional.
     */
    fun ecosystemSendOtpEmail(
        sid: String? = null,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemSendOtpResponseDto> {
        val call = InternalApiMethodCall<EcosystemSendOtpResponseDto>(
            "ecosystem.sendOtpEmail",
            ::parseSendOtpEmailResponse,
            ::parseSendOtpEmailRoot,
        )
        sid?.let { call.addParam("sid", it) }
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * Unlike the call-reset, email, push and SMS variants, sid is required here and is always
     * added. Only deviceId is optional.
     */
    fun ecosystemSendOtpMax(
        sid: String,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemSendOtpResponseDto> {
        val call = InternalApiMethodCall<EcosystemSendOtpResponseDto>(
            "ecosystem.sendOtpMax",
            ::parseSendOtpMaxResponse,
            ::parseSendOtpMaxRoot,
        )
        call.addParam("sid", sid)
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * Same required sid and optional deviceId as ecosystemSendOtpMax, for
     * "ecosystem.sendOtpOfficialMessenger".
     */
    fun ecosystemSendOtpOfficialMessenger(
        sid: String,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemSendOtpResponseDto> {
        val call = InternalApiMethodCall<EcosystemSendOtpResponseDto>(
            "ecosystem.sendOtpOfficialMessenger",
            ::parseSendOtpOfficialMessengerResponse,
            ::parseSendOtpOfficialMessengerRoot,
        )
        call.addParam("sid", sid)
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * Both arguments are optional, the same as the email and call-reset variants.
     */
    fun ecosystemSendOtpPush(
        sid: String? = null,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemSendOtpResponseDto> {
        val call = InternalApiMethodCall<EcosystemSendOtpResponseDto>(
            "ecosystem.sendOtpPush",
            ::parseSendOtpPushResponse,
            ::parseSendOtpPushRoot,
        )
        sid?.let { call.addParam("sid", it) }
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * Both arguments are optional, the same as the push variant, for "ecosystem.sendOtpSms".
     */
    fun ecosystemSendOtpSms(
        sid: String? = null,
        deviceId: String? = null,
    ): ApiMethodCall<EcosystemSendOtpResponseDto> {
        val call = InternalApiMethodCall<EcosystemSendOtpResponseDto>(
            "ecosystem.sendOtpSms",
            ::parseSendOtpSmsResponse,
            ::parseSendOtpSmsRoot,
        )
        sid?.let { call.addParam("sid", it) }
        deviceId?.let { call.addParam("device_id", it) }
        return call
    }

    /**
     * Generic type arguments are erased at runtime, so TypeToken.getParameterized builds the full
     * type SingleRootResponseDto<BaseBoolIntDto> for Gson. The .type call turns the token into the
     * java.lang.reflect.Type that fromJson expects. Only the wrapper's response property is
     * returned, and the wrapper itself is dropped.
     */
    private fun parseAddLibverifyEventResponse(reader: JsonReader): BaseBoolIntDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseBoolIntDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(reader, type)).response
    }

    /**
     * This passes the TypeToken itself (no .type) to GsonParser.parse along with an
     * InputStreamReader built with the platform default charset. The result is then cast to
     * RootResponseDto<BaseBoolIntDto>. The cast is unchecked, because the type argument cannot be
     * verified at runtime.
     */
    private fun parseAddLibverifyEventRoot(stream: InputStream): RootResponseDto<BaseBoolIntDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<BaseBoolIntDto>
    }

    /**
     * This is the same unwrap pattern as parseAddLibverifyEventResponse, with
     * EcosystemCheckOtpResponseDto as the type argument.
     */
    private fun parseCheckOtpResponse(reader: JsonReader): EcosystemCheckOtpResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemCheckOtpResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemCheckOtpResponseDto>>(reader, type)).response
    }

    /**
     * Same root parse and unchecked cast as above, typed for the check-OTP result.
     */
    private fun parseCheckOtpRoot(stream: InputStream): RootResponseDto<EcosystemCheckOtpResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemCheckOtpResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemCheckOtpResponseDto>
    }

    /**
     * Unwraps the passkey check result from SingleRootResponseDto.
     */
    private fun parseCheckPasskeyResponse(reader: JsonReader): EcosystemCheckPasskeyResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemCheckPasskeyResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemCheckPasskeyResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the passkey check; the type token and the cast must name the same DTO.
     */
    private fun parseCheckPasskeyRoot(stream: InputStream): RootResponseDto<EcosystemCheckPasskeyResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemCheckPasskeyResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemCheckPasskeyResponseDto>
    }

    /**
     * Unwraps the phone-reuse result; used by ecosystemCheckPhoneReuse.
     */
    private fun parseCheckPhoneReuseResponse(reader: JsonReader): EcosystemCheckPhoneReuseResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemCheckPhoneReuseResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemCheckPhoneReuseResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the phone-reuse result.
     */
    private fun parseCheckPhoneReuseRoot(stream: InputStream): RootResponseDto<EcosystemCheckPhoneReuseResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemCheckPhoneReuseResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemCheckPhoneReuseResponseDto>
    }

    /**
     * Typed for AccountDeletePasswordResponseDto, the account-package DTO that
     * ecosystemDeletePassword declares as its result.
     */
    private fun parseDeletePasswordResponse(reader: JsonReader): AccountDeletePasswordResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, AccountDeletePasswordResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<AccountDeletePasswordResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the delete-password result, again using the account DTO.
     */
    private fun parseDeletePasswordRoot(stream: InputStream): RootResponseDto<AccountDeletePasswordResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, AccountDeletePasswordResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<AccountDeletePasswordResponseDto>
    }

    /**
     * Typed for SettingsDoChangePasswordResponseDto, matching the result type of
     * ecosystemDoChangePassword.
     */
    private fun parseDoChangePasswordResponse(reader: JsonReader): SettingsDoChangePasswordResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, SettingsDoChangePasswordResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<SettingsDoChangePasswordResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the change-password result.
     */
    private fun parseDoChangePasswordRoot(stream: InputStream): RootResponseDto<SettingsDoChangePasswordResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, SettingsDoChangePasswordResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<SettingsDoChangePasswordResponseDto>
    }

    /**
     * Unwraps the session-status result for ecosystemGetMaxSessionStatus.
     */
    private fun parseGetMaxSessionStatusResponse(reader: JsonReader): EcosystemGetMaxSessionStatusResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemGetMaxSessionStatusResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemGetMaxSessionStatusResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the session-status result.
     */
    private fun parseGetMaxSessionStatusRoot(stream: InputStream): RootResponseDto<EcosystemGetMaxSessionStatusResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemGetMaxSessionStatusResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemGetMaxSessionStatusResponseDto>
    }

    /**
     * Unwraps the verification-methods result for ecosystemGetVerificationMethods.
     */
    private fun parseGetVerificationMethodsResponse(reader: JsonReader): EcosystemGetVerificationMethodsResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemGetVerificationMethodsResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemGetVerificationMethodsResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the verification-methods result.
     */
    private fun parseGetVerificationMethodsRoot(stream: InputStream): RootResponseDto<EcosystemGetVerificationMethodsResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemGetVerificationMethodsResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemGetVerificationMethodsResponseDto>
    }

    /**
     * From here on, every parser pair targets the shared EcosystemSendOtpResponseDto, so their
     * bodies are the same. Each send-OTP method still references its own pair, and a change to one
     * pair does not affect the others.
     */
    private fun parseSendOtpCallResetResponse(reader: JsonReader): EcosystemSendOtpResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemSendOtpResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the call-reset variant.
     */
    private fun parseSendOtpCallResetRoot(stream: InputStream): RootResponseDto<EcosystemSendOtpResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemSendOtpResponseDto>
    }

    /**
     * Response parser for the email variant.
     */
    private fun parseSendOtpEmailResponse(reader: JsonReader): EcosystemSendOtpResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemSendOtpResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the email variant.
     */
    private fun parseSendOtpEmailRoot(stream: InputStream): RootResponseDto<EcosystemSendOtpResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemSendOtpResponseDto>
    }

    /**
     * Response parser for the sendOtpMax variant.
     */
    private fun parseSendOtpMaxResponse(reader: JsonReader): EcosystemSendOtpResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemSendOtpResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the sendOtpMax variant.
     */
    private fun parseSendOtpMaxRoot(stream: InputStream): RootResponseDto<EcosystemSendOtpResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemSendOtpResponseDto>
    }

    /**
     * Response parser for the official-messenger variant.
     */
    private fun parseSendOtpOfficialMessengerResponse(reader: JsonReader): EcosystemSendOtpResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemSendOtpResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the official-messenger variant.
     */
    private fun parseSendOtpOfficialMessengerRoot(stream: InputStream): RootResponseDto<EcosystemSendOtpResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemSendOtpResponseDto>
    }

    /**
     * Response parser for the push variant.
     */
    private fun parseSendOtpPushResponse(reader: JsonReader): EcosystemSendOtpResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemSendOtpResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the push variant.
     */
    private fun parseSendOtpPushRoot(stream: InputStream): RootResponseDto<EcosystemSendOtpResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemSendOtpResponseDto>
    }

    /**
     * Response parser for the SMS variant.
     */
    private fun parseSendOtpSmsResponse(reader: JsonReader): EcosystemSendOtpResponseDto {
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java).type
        return (GsonHolder.gson.fromJson<SingleRootResponseDto<EcosystemSendOtpResponseDto>>(reader, type)).response
    }

    /**
     * Root parser for the SMS variant and the last parser in the interface.
     */
    private fun parseSendOtpSmsRoot(stream: InputStream): RootResponseDto<EcosystemSendOtpResponseDto> {
        val type = TypeToken.getParameterized(RootResponseDto::class.java, EcosystemSendOtpResponseDto::class.java)
        return GsonParser.parse(type, GsonHolder.gson, InputStreamReader(stream), "fromJson(...)") as RootResponseDto<EcosystemSendOtpResponseDto>
    }

    /**
     * Holds a single Long constant whose value, 0, equals the literal passed with app_id in
     * ecosystemDoChangePassword. appId itself is an Int, so comparing it with this constant needs
     * a widening conversion to Long.
     */
    object EcosystemDoChangePasswordRestrictions {
        const val APP_ID_MIN: Long = 0
    }
}
