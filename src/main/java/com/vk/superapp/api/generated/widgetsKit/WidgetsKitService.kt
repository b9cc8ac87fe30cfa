/*
 * Builds the call for the widgetsKit.sendCallbackEvent API method. The default interface method
 * creates an InternalApiMethodCall with two Gson parsers and attaches the three arguments as
 * request parameters, leaving execution to the caller.
 */
package com.vk.superapp.api.generated.widgetsKit

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStreamReader

public interface WidgetsKitService {
    public fun widgetsKitSendCallbackEvent(
        widgetId: Int,
        peerId: String,
        payload: String,
    ): ApiMethodCall<BaseOkResponseDto> {
        // The first parser reads the single-root envelope from a Reader and unwraps its response
        // field. The second reads the full root envelope from a raw stream.
        val stub =  InternalApiMethodCall<BaseOkResponseDto>(
            "widgetsKit.sendCallbackEvent",
            { reader ->
                GsonHolder.gson
                    .fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
                        reader,
                        TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
                    )
                    .response
            },
            { stream ->
                GsonHolder.gson
                    .fromJson<RootResponseDto<BaseOkResponseDto>>(
                        InputStreamReader(stream),
                        TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
                    )
            },
        )

        // Parameters are added in place on the stub, so they must be set before it is returned.
        stub.addParam(name = "widget_id", value = widgetId)
        stub.addParam(name = "peer_id", value = peerId)
        stub.addParam(name = "payload", value = payload)

        return stub
    }
}
