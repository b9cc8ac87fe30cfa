/*
 * Builds request descriptors for two remote methods, vkStart.getStats and
 * vkStart.importActivities, as default interface methods. Each public method creates an
 * InternalApiMethodCall from the method name and two parsers, adds required parameters, adds
 * optional ones only when their argument is non-null, and returns the call. The private readers
 * rebuild the generic result type at runtime with TypeToken and parse with the shared GsonHolder
 * instance. They either unwrap a SingleRootResponseDto from a JsonReader or read a whole
 * RootResponseDto from a stream.
 */
package com.vk.superapp.api.generated.vkStart

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.vkStart.dto.VkStartGetStatsActivityTypeDto
import com.vk.api.generated.vkStart.dto.VkStartGetStatsAggregationTypeDto
import com.vk.api.generated.vkStart.dto.VkStartInputActivityDto
import com.vk.api.generated.vkStart.dto.VkStartStatsListItemDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

public interface VkStartService {
  public fun vkStartGetStats(
    range: List<String>,
    aggregationType: VkStartGetStatsAggregationTypeDto? = null,
    activityType: VkStartGetStatsActivityTypeDto? = null,
    userId: UserId? = null,
  ): ApiMethodCall<List<VkStartStatsListItemDto>> {
    val methodName = "vkStart.getStats"
    // Both parsers target the same result type. The first reads from a JsonReader and keeps only
    // the inner response; the second reads the full root object from a body stream.
    val apiMethodCall = InternalApiMethodCall<List<VkStartStatsListItemDto>>(methodName,
        { response -> readStatsList(response) }, { body -> readStatsRoot(body) })
    apiMethodCall.addParam("range", range)
    // A null argument leaves the parameter out of the request. Otherwise the enum's value field is
    // sent, not its name.
    aggregationType?.let { apiMethodCall.addParam("aggregation_type", it.value) }
    activityType?.let { apiMethodCall.addParam("activity_type", it.value) }
    // The user id is passed with USER_ID_MIN, which is 1, as its lower-bound argument.
    userId?.let { apiMethodCall.addParam("user_id", it, VkStartGetStatsRestrictions.USER_ID_MIN) }
    return apiMethodCall
  }

  public fun vkStartImportActivities(
    activitiesList: List<VkStartInputActivityDto>,
    userId: UserId? = null,
    metadataKeys: List<String>? = null,
  ): ApiMethodCall<BaseOkResponseDto> {
    val methodName = "vkStart.importActivities"
    val apiMethodCall = InternalApiMethodCall<BaseOkResponseDto>(methodName,
        { response -> readImportResponse(response) }, { body -> readImportRoot(body) })
    // The shared Gson instance serializes the whole list into one JSON string, which is sent as a
    // single parameter.
    apiMethodCall.addParam("activities_list", GsonHolder.gson.toJson(activitiesList))
    userId?.let { apiMethodCall.addParam("user_id", it, VkStartImportActivitiesRestrictions.USER_ID_MIN) }
    metadataKeys?.let { apiMethodCall.addParam("metadata_keys", it) }
    return apiMethodCall
  }

  public object VkStartGetStatsRestrictions {
    public const val USER_ID_MIN: Long = 1L
  }

  public object VkStartImportActivitiesRestrictions {
    public const val USER_ID_MIN: Long = 1L
  }

  /**
   * Generic types are erased at runtime. So the type List<VkStartStatsListItemDto> is built first
   * and then nested inside RootResponseDto, giving Gson the full parameterized type.
   */
  private fun readStatsRoot(body: InputStream): RootResponseDto<List<VkStartStatsListItemDto>> {
    val type = TypeToken.getParameterized(List::class.java,
        VkStartStatsListItemDto::class.java).type
    val type2 = TypeToken.getParameterized(RootResponseDto::class.java, type).type
    return GsonHolder.gson.fromJson<RootResponseDto<List<VkStartStatsListItemDto>>>(
        InputStreamReader(body), type2)
  }

  /**
   * Uses the same nesting as readStatsRoot, but wrapped in SingleRootResponseDto, and returns only
   * its response field.
   */
  private fun readStatsList(response: JsonReader): List<VkStartStatsListItemDto> {
    val type = TypeToken.getParameterized(List::class.java,
        VkStartStatsListItemDto::class.java).type
    val type2 = TypeToken.getParameterized(SingleRootResponseDto::class.java, type).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<List<VkStartStatsListItemDto>>>(
        response, type2).response
  }

  private fun readImportRoot(body: InputStream): RootResponseDto<BaseOkResponseDto> {
    val type = TypeToken.getParameterized(RootResponseDto::class.java,
        BaseOkResponseDto::class.java).type
    return GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(InputStreamReader(body), type)
  }

  private fun readImportResponse(response: JsonReader): BaseOkResponseDto {
    val type = TypeToken.getParameterized(SingleRootResponseDto::class.java,
        BaseOkResponseDto::class.java).type
    return GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(response, type).response
  }
}
