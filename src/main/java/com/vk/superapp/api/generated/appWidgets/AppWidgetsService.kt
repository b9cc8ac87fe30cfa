/*
 * Builds the request for the appWidgets.getWidgetPreview API method as a default interface method,
 * so implementations need not override it. The returned InternalApiMethodCall holds the method
 * name and two Gson parsers for the reply. The first parser unwraps a SingleRootResponseDto to the
 * DTO. The second reads a stream into a full RootResponseDto. Parameters are attached in apply.
 * Their bounds are repeated in the nested restrictions object.
 */
package com.vk.superapp.api.generated.appWidgets

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto

import java.io.InputStreamReader

public interface AppWidgetsService {
    /**
     * @param groupId - Community ID
     * @param appId - Application ID
     * @param code - Widget code to preview
     * @param type - Widget type
     */
    public fun appWidgetsGetWidgetPreview(
        groupId: UserId,
        appId: Int,
        code: String,
        type: com.vk.api.generated.appWidgets.dto.AppWidgetsGetWidgetPreviewTypeDto,
    ): ApiMethodCall<com.vk.api.generated.appWidgets.dto.AppWidgetsGetWidgetPreviewResponseDto>
    = InternalApiMethodCall(
        "appWidgets.getWidgetPreview",
        {
            // TypeToken.getParameterized supplies the generic argument that a plain class literal
            // would lose, so Gson builds the right response type; .response hands back only the
            // inner DTO.
            GsonHolder.gson.fromJson<SingleRootResponseDto<com.vk.api.generated.appWidgets.dto.AppWidgetsGetWidgetPreviewResponseDto>>(
                it,
                TypeToken.getParameterized(
                    SingleRootResponseDto::class.java,
                    com.vk.api.generated.appWidgets.dto.AppWidgetsGetWidgetPreviewResponseDto::class.java
                ).type
            ).response
        },
        {
            // Wraps the stream in InputStreamReader and returns the whole RootResponseDto without
            // unwrapping it.
            GsonHolder.gson.fromJson<RootResponseDto<com.vk.api.generated.appWidgets.dto.AppWidgetsGetWidgetPreviewResponseDto>>(
                InputStreamReader(it),
                TypeToken.getParameterized(
                    RootResponseDto::class.java,
                    com.vk.api.generated.appWidgets.dto.AppWidgetsGetWidgetPreviewResponseDto::class.java
                ).type
            )
        }
    ).apply {
        // These min and maxLength values duplicate AppWidgetsGetWidgetPreviewRestrictions, so
        // change both together.
        addParam("group_id", groupId, min = 1L)
        // A minimum of 0 means an app_id of zero is accepted.
        addParam("app_id", appId, min = 0)
        addParam("code", code, maxLength = 100000)
        // The enum is sent through its value property, not as the DTO object.
        addParam("type", type.value)
    }

    /**
     * Lets callers check input against the same limits before building the call.
     */
    public object AppWidgetsGetWidgetPreviewRestrictions {
        public const val GROUP_ID_MIN: Long = 1L
        public const val APP_ID_MIN: Long = 0L
        public const val CODE_MAX_LENGTH: Int = 100000
    }
}
