/*
 * Builds request objects for the marusia API methods without sending them. Each public default
 * method creates an InternalApiMethodCall from the method name and a pair of private parsers, adds
 * its parameters, and returns the call. Required parameters are always added; optional ones are
 * added only when non-null. Every response type has two parsers: one reads a JsonReader and
 * returns only the payload from SingleRootResponseDto, and the other reads an InputStream and
 * returns the whole RootResponseDto. The interface holds no state, so calls can be built in any
 * order.
 */
package com.vk.superapp.api.generated.marusia

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.marusia.dto.MarusiaGetBackendCommandsResponseDto
import com.vk.api.generated.marusia.dto.MarusiaGetCapabilitiesResponseDto
import com.vk.api.generated.marusia.dto.MarusiaGetCapabilitiesTtsTypeDto
import com.vk.api.generated.marusia.dto.MarusiaGetOnboardingResponseDto
import com.vk.api.generated.marusia.dto.MarusiaGetSuggestsResponseDto
import com.vk.api.generated.marusia.dto.MarusiaPlaylistDto
import com.vk.api.generated.marusia.dto.MarusiaProcessCommandsResponseDto
import com.vk.api.generated.marusia.dto.MarusiaServerTypeDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface MarusiaService {
    /**
     * With no parameters to attach, the new call is the whole result, written as an expression
     * body.
     */
    fun marusiaGetBackendCommands(): ApiMethodCall<MarusiaGetBackendCommandsResponseDto> =
        InternalApiMethodCall("marusia.getBackendCommands", { reader ->
            parseBackendCommands(reader = reader)
        }, { stream ->
            parseBackendCommandsRoot(stream = stream)
        })

    fun marusiaGetCapabilities(ttsType: MarusiaGetCapabilitiesTtsTypeDto? = null):
            ApiMethodCall<MarusiaGetCapabilitiesResponseDto> {
        val call = InternalApiMethodCall("marusia.getCapabilities", { reader ->
            parseCapabilities(reader = reader)
        }, { stream ->
            parseCapabilitiesRoot(stream = stream)
        })
        // Sends the DTO's value property rather than the DTO itself. A null ttsType leaves
        // tts_type out entirely.
        ttsType?.let {
            call.addParam(name = "tts_type", value = it.value)
        }
        return call
    }

    fun marusiaGetOnboarding(): ApiMethodCall<MarusiaGetOnboardingResponseDto> =
        InternalApiMethodCall("marusia.getOnboarding", { reader ->
            parseOnboarding(reader = reader)
        }, { stream ->
            parseOnboardingRoot(stream = stream)
        })

    fun marusiaGetPlaylistById(playlistId: String): ApiMethodCall<MarusiaPlaylistDto> {
        val call = InternalApiMethodCall("marusia.getPlaylistById", { reader ->
            parsePlaylist(reader = reader)
        }, { stream ->
            parsePlaylistRoot(stream = stream)
        })
        // playlist_id is required, so it is always added, with the string exactly as passed and no
        // emptiness check here.
        call.addParam(name = "playlist_id", value = playlistId)
        return call
    }

    /**
     * Like getBackendCommands and getOnboarding, this method takes no arguments and returns the
     * bare call.
     */
    fun marusiaGetServerType(): ApiMethodCall<MarusiaServerTypeDto> =
        InternalApiMethodCall("marusia.getServerType", { reader ->
            parseServerType(reader = reader)
        }, { stream ->
            parseServerTypeRoot(stream = stream)
        })

    fun marusiaGetSuggests(hasUnreadMessages: Boolean? = null):
            ApiMethodCall<MarusiaGetSuggestsResponseDto> {
        val call = InternalApiMethodCall("marusia.getSuggests", { reader ->
            parseSuggests(reader = reader)
        }, { stream ->
            parseSuggestsRoot(stream = stream)
        })
        // Only a non-null flag is sent, so false and null differ: marusiaGetSuggests(false) adds
        // has_unread_messages=false, while marusiaGetSuggests() adds nothing.
        hasUnreadMessages?.let {
            call.addParam(name = "has_unread_messages", value = it)
        }
        return call
    }

    fun marusiaProcessCommands(phraseId: String, commandIds: String):
            ApiMethodCall<MarusiaProcessCommandsResponseDto> {
        val call = InternalApiMethodCall("marusia.processCommands", { reader ->
            parseProcessCommands(reader = reader)
        }, { stream ->
            parseProcessCommandsRoot(stream = stream)
        })
        // Both ids are required strings and are added in this order. commandIds is sent as one
        // string value, not as a list.
        call.addParam(name = "phrase_id", value = phraseId)
        call.addParam(name = "command_ids", value = commandIds)
        return call
    }

    /**
     * Reader-based parser: TypeToken.getParameterized builds
     * SingleRootResponseDto<MarusiaProcessCommandsResponseDto> as a runtime Type, because erasure
     * hides the type argument from Gson. Reading .response returns only the payload.
     */
    private fun parseProcessCommands(reader: JsonReader): MarusiaProcessCommandsResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MarusiaProcessCommandsResponseDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, MarusiaProcessCommandsResponseDto::class.java).type).response

    /**
     * Stream-based parser that keeps the full RootResponseDto wrapper instead of unwrapping it. No
     * charset is given, so InputStreamReader uses the platform default.
     */
    private fun parseProcessCommandsRoot(stream: InputStream): RootResponseDto<MarusiaProcessCommandsResponseDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, MarusiaProcessCommandsResponseDto::class.java).type)

    /**
     * Every parser pair below follows the same pattern. When adding a pair, the class passed to
     * getParameterized must match the declared return type, because the compiler cannot check a
     * runtime Type against the Kotlin generic.
     */
    private fun parseBackendCommands(reader: JsonReader): MarusiaGetBackendCommandsResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MarusiaGetBackendCommandsResponseDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, MarusiaGetBackendCommandsResponseDto::class.java).type).response

    private fun parseBackendCommandsRoot(stream: InputStream):
            RootResponseDto<MarusiaGetBackendCommandsResponseDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, MarusiaGetBackendCommandsResponseDto::class.java).type)

    /**
     * marusiaGetCapabilities uses this parser whether or not tts_type was added, since the
     * response type is the same either way.
     */
    private fun parseCapabilities(reader: JsonReader): MarusiaGetCapabilitiesResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MarusiaGetCapabilitiesResponseDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, MarusiaGetCapabilitiesResponseDto::class.java).type).response

    private fun parseCapabilitiesRoot(stream: InputStream):
            RootResponseDto<MarusiaGetCapabilitiesResponseDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, MarusiaGetCapabilitiesResponseDto::class.java).type)

    private fun parseOnboarding(reader: JsonReader): MarusiaGetOnboardingResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MarusiaGetOnboardingResponseDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, MarusiaGetOnboardingResponseDto::class.java).type).response

    private fun parseOnboardingRoot(stream: InputStream):
            RootResponseDto<MarusiaGetOnboardingResponseDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, MarusiaGetOnboardingResponseDto::class.java).type)

    /**
     * Parses the result of marusiaGetPlaylistById. Unlike the other methods, its result type is
     * MarusiaPlaylistDto rather than a dedicated response DTO.
     */
    private fun parsePlaylist(reader: JsonReader): MarusiaPlaylistDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MarusiaPlaylistDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, MarusiaPlaylistDto::class.java).type).response

    private fun parsePlaylistRoot(stream: InputStream): RootResponseDto<MarusiaPlaylistDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, MarusiaPlaylistDto::class.java).type)

    private fun parseServerType(reader: JsonReader): MarusiaServerTypeDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MarusiaServerTypeDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, MarusiaServerTypeDto::class.java).type).response

    /**
     * Stream-based root parser for marusiaGetServerType. The wrapper is returned as Gson builds
     * it, with no null check on its contents.
     */
    private fun parseServerTypeRoot(stream: InputStream): RootResponseDto<MarusiaServerTypeDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, MarusiaServerTypeDto::class.java).type)

    private fun parseSuggests(reader: JsonReader): MarusiaGetSuggestsResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MarusiaGetSuggestsResponseDto>>(reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, MarusiaGetSuggestsResponseDto::class.java).type).response

    /**
     * Stream parser for marusiaGetSuggests. The same response DTO serves the call both with and
     * without the has_unread_messages flag.
     */
    private fun parseSuggestsRoot(stream: InputStream): RootResponseDto<MarusiaGetSuggestsResponseDto> =
        GsonHolder.gson.fromJson(InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, MarusiaGetSuggestsResponseDto::class.java).type)
}
