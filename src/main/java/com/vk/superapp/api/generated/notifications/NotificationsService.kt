/*
 * Builds a call to the notifications.hide API method by pairing two Gson decoders with the query
 * parameters the caller supplied. The first decoder reads a single-root wrapper from a reader and
 * returns only its inner value. The second wraps a raw input stream and returns the full root
 * response. All logic sits in a default interface method, so an implementation works without
 * overriding anything.
 */
package com.vk.superapp.api.generated.notifications

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStreamReader

/**
 * Generated API service for category `notifications`.
 */
interface NotificationsService {
    fun notificationsHide(
        query: String? = null,
        toId: UserId? = null,
        groupId: UserId? = null
    ): ApiMethodCall<BaseBoolIntDto> {
        // The method name, then the reader-based decoder, then the stream-based decoder are passed
        // positionally, so their order must match the constructor of InternalApiMethodCall.
        return InternalApiMethodCall(
            "notifications.hide",
            { reader ->
                val response = GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(reader, TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseBoolIntDto::class.java).type)
                // Unwraps the payload so the caller gets the BaseBoolIntDto itself rather than its
                // envelope.
                response.response
            },
            { inputStream ->
                val gson = GsonHolder.gson
                // The reader uses the platform default charset, because no charset is given.
                val reader = InputStreamReader(inputStream)
                gson.fromJson<RootResponseDto<BaseBoolIntDto>>(reader, TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java).type)
            }
        ).also { call ->
            if (query != null) {
                // Each argument is added only when non-null, so calling with no arguments sends no
                // parameters at all.
                call.addParam("query", query)
            }
            if (toId != null) {
                call.addParam("to_id", toId)
            }
            if (groupId != null) {
                // group_id is the only parameter passed with a bound, the constant 1 declared
                // below.
                call.addParam("group_id", groupId, NotificationsHideRestrictions.GROUP_ID_MIN)
            }
        }
    }

    object NotificationsHideRestrictions {
        const val GROUP_ID_MIN = 1L
    }
}
