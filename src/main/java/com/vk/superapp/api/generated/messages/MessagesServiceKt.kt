package com.vk.superapp.api.generated.messages

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.messages.dto.MessagesAllowMessagesFromGroupTypeDto
import com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto
import com.vk.api.generated.messages.dto.MessagesSendIntentDto
import com.vk.api.generated.messages.dto.MessagesSendResponseDto
import com.vk.dto.common.id.UserId

/**
 * Factory sharing the interface's name. Each method of the returned object forwards to
 * MessagesService.DefaultImpls with itself as the service, so request building lives in one place.
 */
internal fun MessagesService(): MessagesService {
    return object : MessagesService {
        /**
         * Nullable arguments are forwarded unchanged; this layer adds no defaults or checks.
         */
        override fun messagesAllowMessagesFromGroup(
            groupId: UserId,
            userId: UserId?,
            key: String?,
            time: Int?,
            tokens: List<String>?,
            ids: List<Int>?,
            fromId: UserId?,
            type: MessagesAllowMessagesFromGroupTypeDto?
        ) = MessagesService.DefaultImpls.messagesAllowMessagesFromGroup(this, groupId, userId, key, time, tokens, ids, fromId, type)

        /**
         * Same forwarding as above; groupId and userId are the only non-null arguments.
         */
        override fun messagesIsMessagesFromGroupAllowed(
            groupId: UserId,
            userId: UserId,
            tokens: List<String>?,
            ids: List<Int>?
        ) = MessagesService.DefaultImpls.messagesIsMessagesFromGroupAllowed(this, groupId, userId, tokens, ids)

        /**
         * Arguments are passed by position, so their order must match DefaultImpls.messagesSend
         * exactly. Many neighbours share a type (String?, Int?, UserId?), so a swap would still
         * compile but send values under the wrong names.
         */
        override fun messagesSend(
            userId: UserId,
            randomId: Int?,
            peerId: UserId?,
            peerIds: List<UserId>?,
            message: String?,
            groupId: Int?,
            attachment: String?,
            replyTo: String?,
            forwardMessages: String?,
            stickerId: String?,
            templateId: Int?,
            lat: Float?,
            longitude: Float?,
            payload: String?,
            contentSource: String?,
            ttl: Int?,
            keyboard: String?,
            dontParseLinks: Boolean?,
            senderId: UserId?,
            domain: String?,
            guid: String?,
            contentId: String?,
            ownerId: UserId?,
            captchaSid: String?,
            captchaKey: String?,
            intentName: String?,
            subscribeId: String?,
            pushParams: String?,
            extra: String?,
            disableMentions: Boolean?,
            silent: Boolean?,
            intent: MessagesSendIntentDto?,
            priority: Int?,
            expire: Int?,
            isStoryReply: Boolean?,
            storyId: String?,
            storyOwner: String?,
            count: Int?,
            noWebpage: Boolean?,
            isAnonymous: Boolean?,
            sendTime: Long?,
            scheduledTag: String?,
            trackingCode: String?
        ) = MessagesService.DefaultImpls.messagesSend(this, userId, randomId, peerId, peerIds, message, groupId, attachment, replyTo, forwardMessages, stickerId, templateId, lat, longitude, payload, contentSource, ttl, keyboard, dontParseLinks, senderId, domain, guid, contentId, ownerId, captchaSid, captchaKey, intentName, subscribeId, pushParams, extra, disableMentions, silent, intent, priority, expire, isStoryReply, storyId, storyOwner, count, noWebpage, isAnonymous, sendTime, scheduledTag, trackingCode)
    }
}
