/*
 * Builds request descriptions for the stats API's trackEvents and trackVisitor methods and returns
 * them as ApiMethodCall objects without sending them. Each method creates an InternalApiMethodCall
 * with two Gson readers: parse returns only the response field of a single-root envelope, and
 * readRoot decodes the whole RootResponseDto from a stream. Arguments are then added with
 * addParam, and any optional argument left null is skipped.
 */
package com.vk.superapp.api.generated.stats

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.stats.dto.StatsTrackVisitorTypeDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStreamReader

public interface StatsService {
  /**
   * Builds a call to stats.trackEvents.
   *
   * @param events Events to track.
   * @param deviceId Device ID.
   */
  public fun statsTrackEvents(events: String, deviceId: String? = null): ApiMethodCall<BaseOkResponseDto> {
    // Generic types are erased at runtime, so each lambda builds a parameterized Type with
    // TypeToken for Gson to use. parse reads from a Reader and keeps only the inner response,
    // while readRoot wraps the raw InputStream and keeps the whole root object.
    val call = InternalApiMethodCall<BaseOkResponseDto>(
      method = "stats.trackEvents",
      parse = { reader ->
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        (GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(reader, type)).response
      },
      readRoot = { stream ->
        val type = TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(InputStreamReader(stream), type)
      }
    )
    call.addParam("events", events)
    // device_id is sent only when it is given, while events is always added.
    if (deviceId != null) call.addParam("device_id", deviceId)
    return call
  }

  /**
   * Builds a call to stats.trackVisitor.
   *
   * @param appId Application ID.
   * @param sessionUuid Unique session identifier
   * @param sessionDuration Session duration
   * @param type Visitor type.
   */
  public fun statsTrackVisitor(
    appId: Int? = null,
    sessionUuid: String? = null,
    sessionDuration: Int? = null,
    type: StatsTrackVisitorTypeDto? = null
  ): ApiMethodCall<BaseOkResponseDto> {
    val call = InternalApiMethodCall<BaseOkResponseDto>(
      method = "stats.trackVisitor",
      parse = { reader ->
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        (GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(reader, type)).response
      },
      readRoot = { stream ->
        val type = TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(InputStreamReader(stream), type)
      }
    )
    if (appId != null) call.addParam("app_id", appId, min = 0)
    if (sessionUuid != null) call.addParam("session_uuid", sessionUuid)
    if (sessionDuration != null) call.addParam("session_duration", sessionDuration, min = 0)
    // The enum is sent as its value property, not as its Kotlin name.
    if (type != null) call.addParam("type", type.value)
    return call
  }

  /**
   * These constants hold the same bounds as the literal 0 values passed in statsTrackVisitor. That
   * method does not read them, so editing them here does not change the call.
   */
  public object StatsTrackVisitorRestrictions {
    public const val APP_ID_MIN: Long = 0

    public const val SESSION_DURATION_MIN: Long = 0
  }
}
