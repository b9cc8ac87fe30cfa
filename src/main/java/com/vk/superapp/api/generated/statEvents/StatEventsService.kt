/*
 * Builds unsent API calls that submit statistics events to the statEvents.* server methods and
 * decode each reply into StatEventsBaseResponseDto. Each public default method creates an
 * InternalApiMethodCall with the remote method name and two parser references, adds parameters and
 * returns the call without running it, so the caller decides when to execute it. Each events list
 * is serialized with the shared GsonHolder.gson into a single JSON-array string under "events",
 * and the signed variants add "sig" only when one is given. Each parser pair reads the same
 * response shape: one parser works from a streaming JsonReader through SingleRootResponseDto, the
 * other from a raw InputStream into RootResponseDto.
 */
package com.vk.superapp.api.generated.statEvents

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.statEvents.dto.StatEventsBaseResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Kotlin allows private members with bodies in an interface, so any implementation inherits every
 * builder and parser without overriding anything. The private parsers are reachable only through
 * the method references passed to each call.
 */
interface StatEventsService {
    /**
     * Signed form of the generic add. sig defaults to null, and in that case the request carries
     * only events.
     */
    fun statEventsAdd(
        events: List<JsonObject>,
        sig: String? = null,
    ): ApiMethodCall<StatEventsBaseResponseDto?> {
        // The method name string must match the server method exactly. Every builder here passes
        // the JsonReader parser first and the stream parser second.
        val call = InternalApiMethodCall(
            "statEvents.add",
            ::parseAddSingle,
            ::parseAddRoot
        )
        // The list becomes one string value, not repeated parameters. For example, the events
        // {"a":1} and {"b":2} serialize in list order to [{"a":1},{"b":2}], and an empty list is
        // still sent as [].
        call.addParam("events", GsonHolder.gson.toJson(events))
        // let runs only for a non-null sig, so a null sig leaves the parameter out entirely
        // instead of sending an empty value.
        sig?.let { call.addParam("sig", it) }
        return call
    }

    /**
     * Decodes a whole response body from the raw stream. The stream is not closed here, so whoever
     * opened it must close it.
     */
    private fun parseAddRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    /**
     * Reads from a JsonReader supplied by the call and returns only the unwrapped response field,
     * which the nullable return type allows to be null.
     */
    private fun parseAddSingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Anonymous variant. It has no sig parameter at all, so events is the only parameter attached.
     */
    fun statEventsAddAnonymously(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addAnonymously",
            ::parseAddAnonymouslySingle,
            ::parseAddAnonymouslyRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        return call
    }

    /**
     * Identical to parseAddRoot apart from the call it is bound to.
     */
    private fun parseAddAnonymouslyRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddAnonymouslySingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Clips-app events, unsigned. Unlike statEventsAdd, this method accepts no sig.
     */
    fun statEventsAddClipsApp(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addClipsApp",
            ::parseAddClipsAppSingle,
            ::parseAddClipsAppRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        return call
    }

    /**
     * Stream decoder for the clips-app reply. It yields the same RootResponseDto shape as every
     * other root parser in this interface.
     */
    private fun parseAddClipsAppRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddClipsAppSingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Anonymous clips-app variant. Its request is built exactly like statEventsAddClipsApp's and
     * differs only in the method name string.
     */
    fun statEventsAddClipsAppAnonymously(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addClipsAppAnonymously",
            ::parseAddClipsAppAnonymouslySingle,
            ::parseAddClipsAppAnonymouslyRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        return call
    }

    private fun parseAddClipsAppAnonymouslyRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddClipsAppAnonymouslySingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Common-interaction UI events. It takes only events, so no signature is ever attached to this
     * request.
     */
    fun statEventsAddCommonInteractionUi(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addCommonInteractionUi",
            ::parseAddCommonInteractionUiSingle,
            ::parseAddCommonInteractionUiRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        return call
    }

    private fun parseAddCommonInteractionUiRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddCommonInteractionUiSingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Signed SAK mobile events. Passing sig = null yields the same parameter set as the anonymous
     * variant, but the request still targets statEvents.addSAKMobile.
     */
    fun statEventsAddSAKMobile(
        events: List<JsonObject>,
        sig: String? = null,
    ): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addSAKMobile",
            ::parseAddSAKMobileSingle,
            ::parseAddSAKMobileRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        sig?.let { call.addParam("sig", it) }
        return call
    }

    private fun parseAddSAKMobileRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddSAKMobileSingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Anonymous SAK mobile variant. Callers pick this method, not a null sig, when they need the
     * anonymous server method.
     */
    fun statEventsAddSAKMobileAnonymously(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addSAKMobileAnonymously",
            ::parseAddSAKMobileAnonymouslySingle,
            ::parseAddSAKMobileAnonymouslyRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        return call
    }

    private fun parseAddSAKMobileAnonymouslyRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddSAKMobileAnonymouslySingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Web counterpart of statEventsAddSAKMobile, declared on one line with the same optional sig
     * handling.
     */
    fun statEventsAddSAKWeb(events: List<JsonObject>, sig: String? = null): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addSAKWeb",
            ::parseAddSAKWebSingle,
            ::parseAddSAKWebRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        sig?.let { call.addParam("sig", it) }
        return call
    }

    private fun parseAddSAKWebRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddSAKWebSingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Anonymous SAK web variant with events only.
     */
    fun statEventsAddSAKWebAnonymously(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addSAKWebAnonymously",
            ::parseAddSAKWebAnonymouslySingle,
            ::parseAddSAKWebAnonymouslyRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        return call
    }

    private fun parseAddSAKWebAnonymouslyRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddSAKWebAnonymouslySingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * VKID events with an optional sig. statEventsAdd, statEventsAddSAKMobile, statEventsAddSAKWeb
     * and this method are the four builders that accept sig.
     */
    fun statEventsAddVKID(events: List<JsonObject>, sig: String? = null): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addVKID",
            ::parseAddVKIDSingle,
            ::parseAddVKIDRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        sig?.let { call.addParam("sig", it) }
        return call
    }

    private fun parseAddVKIDRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddVKIDSingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * Anonymous VKID variant. The events string is produced by the same Gson instance as in every
     * other builder, so serialization settings match across all of them.
     */
    fun statEventsAddVKIDAnonymously(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addVKIDAnonymously",
            ::parseAddVKIDAnonymouslySingle,
            ::parseAddVKIDAnonymouslyRoot
        )
        call.addParam("events", GsonHolder.gson.toJson(events))
        return call
    }

    private fun parseAddVKIDAnonymouslyRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    private fun parseAddVKIDAnonymouslySingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }

    /**
     * The only builder without events. It sends at most one parameter, service_group, and with the
     * default null this method adds no parameters at all.
     */
    fun statEventsAddVKIDRedirect(serviceGroup: String? = null): ApiMethodCall<StatEventsBaseResponseDto?> {
        val call = InternalApiMethodCall(
            "statEvents.addVKIDRedirect",
            ::parseAddVKIDRedirectSingle,
            ::parseAddVKIDRedirectRoot
        )
        // The Kotlin name serviceGroup maps to the snake_case key service_group. The other
        // builders' keys, events and sig, need no such mapping.
        serviceGroup?.let { call.addParam("service_group", it) }
        return call
    }

    /**
     * Last stream decoder. It returns the same StatEventsBaseResponseDto wrapper as every other
     * statEvents method, so callers can handle all results as one type.
     */
    private fun parseAddVKIDRedirectRoot(stream: InputStream): RootResponseDto<StatEventsBaseResponseDto?> {
        return GsonHolder.gson.fromJson(
            InputStreamReader(stream),
            object : TypeToken<RootResponseDto<StatEventsBaseResponseDto>>() {}.type
        )
    }

    /**
     * Like the other reader parsers, it discards the wrapper and hands back only its response
     * field.
     */
    private fun parseAddVKIDRedirectSingle(reader: JsonReader): StatEventsBaseResponseDto? {
        return GsonHolder.gson.fromJson<SingleRootResponseDto<StatEventsBaseResponseDto?>>(
            reader,
            object : TypeToken<SingleRootResponseDto<StatEventsBaseResponseDto>>() {}.type
        ).response
    }
}
