/*
 * Builds request descriptions for three messages API methods and supplies the Gson parsers for
 * their results. Each public builder creates an InternalApiMethodCall from the remote method name
 * and two parser references. It then adds only the arguments that are non-null and returns the
 * call object without performing any request. Which parser runs later is decided by
 * InternalApiMethodCall: one unwraps a response field from a JsonReader, the other decodes a whole
 * InputStream into a RootResponseDto. The nested Restrictions objects repeat, as constants, the
 * bounds and length limits that the builders pass to addParam as literals.
 */
package com.vk.superapp.api.generated.messages

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.messages.dto.MessagesAllowMessagesFromGroupTypeDto
import com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto
import com.vk.api.generated.messages.dto.MessagesSendIntentDto
import com.vk.api.generated.messages.dto.MessagesSendResponseDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * generated methods for group MessagesService
 */
public interface MessagesService {
    /**
     * Only groupId is required; every other argument defaults to null and is then left out of the
     * request entirely.
     */
    public fun messagesAllowMessagesFromGroup(
        groupId: UserId,
        userId: UserId? = null,
        key: String? = null,
        appId: Int? = null,
        intents: List<String>? = null,
        subscribeIds: List<Int>? = null,
        friendId: UserId? = null,
        type: MessagesAllowMessagesFromGroupTypeDto? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        // The parser references bind the result type, so a builder returning a different DTO must
        // also pass parsers for that DTO.
        val facadeMethod = InternalApiMethodCall<BaseOkResponseDto>(
            "messages.allowMessagesFromGroup",
            ::parseBaseOkResponse,
            ::parseBaseOkRootResponse,
        )
        // group_id is added unconditionally with 1, the same value as GROUP_ID_MIN in
        // MessagesAllowMessagesFromGroupRestrictions. The builder does not read that constant, so
        // the two must be changed together.
        facadeMethod.addParam("group_id", groupId, 1)
        // Each optional argument is added only when non-null, so a call with just groupId produces
        // a single group_id parameter. user_id and app_id pass 0, matching USER_ID_MIN and
        // APP_ID_MIN.
        if (userId != null) {
            facadeMethod.addParam("user_id", userId, 0)
        }
        if (key != null) {
            // maxLength is passed by name, so 256 goes to the length limit rather than to a
            // positional bound; it equals KEY_MAX_LENGTH.
            facadeMethod.addParam("key", key, maxLength = 256)
        }
        if (appId != null) {
            facadeMethod.addParam("app_id", appId, 0)
        }
        // The null check only skips a missing list; an empty list is non-null and is still added.
        if (intents != null) {
            facadeMethod.addParam("intents", intents)
        }
        if (subscribeIds != null) {
            facadeMethod.addParam("subscribe_ids", subscribeIds)
        }
        if (friendId != null) {
            // friend_id passes 1, matching FRIEND_ID_MIN.
            facadeMethod.addParam("friend_id", friendId, 1)
        }
        // The enum's value property is sent, not the enum itself, so the text on the wire comes
        // from MessagesAllowMessagesFromGroupTypeDto.value.
        if (type != null) {
            facadeMethod.addParam("type", type.value)
        }
        // The returned object only describes the request; nothing has been sent yet.
        return facadeMethod
    }

    /**
     * groupId and userId are both non-nullable here and are added without checks; each passes 1,
     * matching the constants in MessagesIsMessagesFromGroupAllowedRestrictions.
     */
    public fun messagesIsMessagesFromGroupAllowed(
        groupId: UserId,
        userId: UserId,
        intents: List<String>? = null,
        subscribeIds: List<Int>? = null,
    ): ApiMethodCall<MessagesIsMessagesFromGroupAllowedResponseDto> {
        val facadeMethod = InternalApiMethodCall<MessagesIsMessagesFromGroupAllowedResponseDto>(
            "messages.isMessagesFromGroupAllowed",
            ::parseIsAllowedResponse,
            ::parseIsAllowedRootResponse,
        )
        facadeMethod.addParam("group_id", groupId, 1)
        facadeMethod.addParam("user_id", userId, 1)
        if (intents != null) {
            facadeMethod.addParam("intents", intents)
        }
        if (subscribeIds != null) {
            facadeMethod.addParam("subscribe_ids", subscribeIds)
        }
        return facadeMethod
    }

    /**
     * All 43 parameters default to null, so this builder does not force a recipient or any
     * content. For example, messagesSend(peerId = p, message = "hi") yields exactly two
     * parameters, peer_id and message.
     */
    public fun messagesSend(
        userId: UserId? = null,
        randomId: Int? = null,
        peerId: UserId? = null,
        peerIds: List<UserId>? = null,
        domain: String? = null,
        chatId: Int? = null,
        message: String? = null,
        formatData: String? = null,
        authorId: String? = null,
        title: String? = null,
        type: Int? = null,
        lat: Float? = null,
        long: Float? = null,
        attachment: String? = null,
        forward: String? = null,
        stickerId: Int? = null,
        stickerReferrer: String? = null,
        serviceMessage: Boolean? = null,
        groupId: UserId? = null,
        keyboard: String? = null,
        template: String? = null,
        payload: String? = null,
        externalUserId: UserId? = null,
        contentSource: String? = null,
        refSource: String? = null,
        ref: String? = null,
        entrypoint: String? = null,
        marusyaSkill: String? = null,
        marusyaIntent: String? = null,
        dontParseLinks: Boolean? = null,
        disableMentions: Boolean? = null,
        intent: MessagesSendIntentDto? = null,
        subscribeId: Int? = null,
        expireTtl: Int? = null,
        silent: Boolean? = null,
        trackCode: String? = null,
        widgetId: String? = null,
        fromAppId: Int? = null,
        removePhotoLink: Boolean? = null,
        isDraft: Boolean? = null,
        clientEventMicrosec: Long? = null,
        postponed: String? = null,
        linkedCmids: String? = null,
    ): ApiMethodCall<MessagesSendResponseDto> {
        val facadeMethod = InternalApiMethodCall<MessagesSendResponseDto>(
            "messages.send",
            ::parseSendResponse,
            ::parseSendRootResponse,
        )
        // Unlike the other two builders, user_id is added here with no numeric bound argument.
        if (userId != null) {
            facadeMethod.addParam("user_id", userId)
        }
        if (randomId != null) {
            facadeMethod.addParam("random_id", randomId)
        }
        if (peerId != null) {
            facadeMethod.addParam("peer_id", peerId)
        }
        if (peerIds != null) {
            facadeMethod.addParam("peer_ids", peerIds)
        }
        if (domain != null) {
            facadeMethod.addParam("domain", domain)
        }
        if (chatId != null) {
            // chat_id passes two positional numbers, 0 and 100000000, equal to CHAT_ID_MIN and
            // CHAT_ID_MAX.
            facadeMethod.addParam("chat_id", chatId, 0, 100000000)
        }
        if (message != null) {
            // message, format_data and attachment all share the 9000 limit found in their
            // *_MAX_LENGTH constants. payload uses 1000, and ref_source, ref, entrypoint and the
            // marusya fields use 100.
            facadeMethod.addParam("message", message, maxLength = 9000)
        }
        if (formatData != null) {
            facadeMethod.addParam("format_data", formatData, maxLength = 9000)
        }
        if (authorId != null) {
            facadeMethod.addParam("author_id", authorId)
        }
        if (title != null) {
            facadeMethod.addParam("title", title)
        }
        if (type != null) {
            facadeMethod.addParam("type", type)
        }
        if (lat != null) {
            facadeMethod.addParam("lat", lat)
        }
        if (long != null) {
            facadeMethod.addParam("long", long)
        }
        if (attachment != null) {
            facadeMethod.addParam("attachment", attachment, maxLength = 9000)
        }
        if (forward != null) {
            facadeMethod.addParam("forward", forward)
        }
        if (stickerId != null) {
            facadeMethod.addParam("sticker_id", stickerId, 0)
        }
        if (stickerReferrer != null) {
            facadeMethod.addParam("sticker_referrer", stickerReferrer)
        }
        if (serviceMessage != null) {
            facadeMethod.addParam("service_message", serviceMessage)
        }
        if (groupId != null) {
            // group_id here passes 0, matching GROUP_ID_MIN in MessagesSendRestrictions, whereas
            // the other two builders pass 1 for group_id.
            facadeMethod.addParam("group_id", groupId, 0)
        }
        if (keyboard != null) {
            facadeMethod.addParam("keyboard", keyboard)
        }
        if (template != null) {
            facadeMethod.addParam("template", template)
        }
        if (payload != null) {
            facadeMethod.addParam("payload", payload, maxLength = 1000)
        }
        if (externalUserId != null) {
            facadeMethod.addParam("external_user_id", externalUserId)
        }
        if (contentSource != null) {
            facadeMethod.addParam("content_source", contentSource)
        }
        if (refSource != null) {
            facadeMethod.addParam("ref_source", refSource, maxLength = 100)
        }
        if (ref != null) {
            facadeMethod.addParam("ref", ref, maxLength = 100)
        }
        if (entrypoint != null) {
            facadeMethod.addParam("entrypoint", entrypoint, maxLength = 100)
        }
        if (marusyaSkill != null) {
            facadeMethod.addParam("marusya_skill", marusyaSkill, maxLength = 100)
        }
        if (marusyaIntent != null) {
            facadeMethod.addParam("marusya_intent", marusyaIntent, maxLength = 100)
        }
        if (dontParseLinks != null) {
            facadeMethod.addParam("dont_parse_links", dontParseLinks)
        }
        if (disableMentions != null) {
            facadeMethod.addParam("disable_mentions", disableMentions)
        }
        if (intent != null) {
            // As with type above, the DTO's value string is sent rather than the enum.
            facadeMethod.addParam("intent", intent.value)
        }
        if (subscribeId != null) {
            // subscribe_id passes 0 and 100, matching SUBSCRIBE_ID_MIN and SUBSCRIBE_ID_MAX.
            facadeMethod.addParam("subscribe_id", subscribeId, 0, 100)
        }
        if (expireTtl != null) {
            // expire_ttl passes 0 and 86400, matching EXPIRE_TTL_MIN and EXPIRE_TTL_MAX.
            facadeMethod.addParam("expire_ttl", expireTtl, 0, 86400)
        }
        if (silent != null) {
            facadeMethod.addParam("silent", silent)
        }
        if (trackCode != null) {
            facadeMethod.addParam("track_code", trackCode)
        }
        if (widgetId != null) {
            facadeMethod.addParam("widget_id", widgetId)
        }
        if (fromAppId != null) {
            facadeMethod.addParam("from_app_id", fromAppId)
        }
        if (removePhotoLink != null) {
            facadeMethod.addParam("remove_photo_link", removePhotoLink)
        }
        if (isDraft != null) {
            facadeMethod.addParam("is_draft", isDraft)
        }
        if (clientEventMicrosec != null) {
            // client_event_microsec is the only Long-typed argument; it is sent without a bound.
            facadeMethod.addParam("client_event_microsec", clientEventMicrosec)
        }
        if (postponed != null) {
            facadeMethod.addParam("postponed", postponed)
        }
        if (linkedCmids != null) {
            facadeMethod.addParam("linked_cmids", linkedCmids)
        }
        return facadeMethod
    }

    /**
     * Decodes a SingleRootResponseDto wrapper and returns only its response field. The anonymous
     * TypeToken subclass keeps the generic argument that erasure would drop, so Gson builds the
     * concrete DTO rather than a generic map.
     */
    private fun parseIsAllowedResponse(reader: JsonReader): MessagesIsMessagesFromGroupAllowedResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MessagesIsMessagesFromGroupAllowedResponseDto>>(
            reader,
            object : TypeToken<SingleRootResponseDto<MessagesIsMessagesFromGroupAllowedResponseDto>>() {}.type,
        ).response

    /**
     * Decodes the whole stream into a RootResponseDto without unwrapping it. InputStreamReader
     * without a charset uses the platform default, and nothing here closes the reader, so the
     * caller owns the stream.
     */
    private fun parseIsAllowedRootResponse(inputStream: InputStream): RootResponseDto<MessagesIsMessagesFromGroupAllowedResponseDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(inputStream),
            object : TypeToken<RootResponseDto<MessagesIsMessagesFromGroupAllowedResponseDto>>() {}.type,
        )

    /**
     * Same unwrapping pattern as parseIsAllowedResponse, typed for messages.send results.
     */
    private fun parseSendResponse(reader: JsonReader): MessagesSendResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<MessagesSendResponseDto>>(
            reader,
            object : TypeToken<SingleRootResponseDto<MessagesSendResponseDto>>() {}.type,
        ).response

    /**
     * Stream counterpart for messages.send, with the same charset and ownership behaviour as
     * parseIsAllowedRootResponse.
     */
    private fun parseSendRootResponse(inputStream: InputStream): RootResponseDto<MessagesSendResponseDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(inputStream),
            object : TypeToken<RootResponseDto<MessagesSendResponseDto>>() {}.type,
        )

    /**
     * Shared by messagesAllowMessagesFromGroup, which only yields a BaseOkResponseDto.
     */
    private fun parseBaseOkResponse(reader: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            reader,
            object : TypeToken<SingleRootResponseDto<BaseOkResponseDto>>() {}.type,
        ).response

    /**
     * Stream counterpart returning the full RootResponseDto for BaseOkResponseDto.
     */
    private fun parseBaseOkRootResponse(inputStream: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(inputStream),
            object : TypeToken<RootResponseDto<BaseOkResponseDto>>() {}.type,
        )

    /**
     * Values here mirror the literals passed in messagesAllowMessagesFromGroup. No builder reads
     * these constants, so editing one side leaves the other unchanged.
     */
    public object MessagesAllowMessagesFromGroupRestrictions {
        public const val GROUP_ID_MIN: Long = 1

        // FRIEND_ID_MIN is declared as Int, while the other minimums in this object are Long.
        public const val FRIEND_ID_MIN: Int = 1

        public const val KEY_MAX_LENGTH: Int = 256

        public const val USER_ID_MIN: Long = 0

        public const val APP_ID_MIN: Long = 0
    }

    /**
     * Both minimums are 1 because both ids are required and added with bound 1.
     */
    public object MessagesIsMessagesFromGroupAllowedRestrictions {
        public const val GROUP_ID_MIN: Long = 1

        public const val USER_ID_MIN: Long = 1
    }

    /**
     * Mirrors the messagesSend literals. Only arguments that received a bound or maxLength in the
     * builder have an entry; for example, random_id and peer_id have none.
     */
    public object MessagesSendRestrictions {
        public const val ATTACHMENT_MAX_LENGTH: Int = 9000

        public const val CHAT_ID_MAX: Long = 100000000

        public const val CHAT_ID_MIN: Long = 0

        public const val ENTRYPOINT_MAX_LENGTH: Int = 100

        public const val EXPIRE_TTL_MAX: Long = 86400

        public const val EXPIRE_TTL_MIN: Long = 0

        public const val FORMAT_DATA_MAX_LENGTH: Int = 9000

        /**
         * Zero here, unlike the GROUP_ID_MIN of 1 in the other two objects, matching the 0 passed
         * for group_id in messagesSend.
         */
        public const val GROUP_ID_MIN: Long = 0

        public const val MARUSYA_INTENT_MAX_LENGTH: Int = 100

        public const val MARUSYA_SKILL_MAX_LENGTH: Int = 100

        public const val MESSAGE_MAX_LENGTH: Int = 9000

        public const val PAYLOAD_MAX_LENGTH: Int = 1000

        public const val REF_MAX_LENGTH: Int = 100

        public const val REF_SOURCE_MAX_LENGTH: Int = 100

        public const val STICKER_ID_MIN: Long = 0

        public const val SUBSCRIBE_ID_MAX: Long = 100

        public const val SUBSCRIBE_ID_MIN: Long = 0
    }
}
