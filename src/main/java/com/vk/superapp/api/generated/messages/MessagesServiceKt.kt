package com.vk.superapp.api.generated.messages

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.messages.dto.MessagesAllowMessagesFromGroupTypeDto
import com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto
import com.vk.dto.common.id.UserId

/**
 * Factory sharing the interface's name. Each method of the returned object forwards to the
 * interface's own body (messagesSend is the interface's as is), so request building lives in one place.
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
            appId: Int?,
            intents: List<String>?,
            subscribeIds: List<Int>?,
            friendId: UserId?,
            type: MessagesAllowMessagesFromGroupTypeDto?
        ) = super.messagesAllowMessagesFromGroup(groupId, userId, key, appId, intents, subscribeIds, friendId, type)

        /**
         * Same forwarding as above; groupId and userId are the only non-null arguments.
         */
        override fun messagesIsMessagesFromGroupAllowed(
            groupId: UserId,
            userId: UserId,
            intents: List<String>?,
            subscribeIds: List<Int>?
        ) = super.messagesIsMessagesFromGroupAllowed(groupId, userId, intents, subscribeIds)
    }
}
