package com.vk.superapp.api.generated.database

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.database.dto.DatabaseCitiesFieldsDto
import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStreamReader

/**
 * service database
 */
public interface DatabaseService {
  /**
   * Returns a list of cities.
   *
   * @param countryId - number of the country to get cities from.
   * @param regionId - number of the region to get cities from.
   * @param q - search query
   * @param needAll - whether to return a full list.
   * @param includeMemberCities - whether to include member cities.
   * @param offset - Offset needed to return a specific subset of cities.
   * @param count - Number of cities to return.
   * @param fields - additional fields to return.
   */
  public fun databaseGetCities(
    countryId: Int? = null,
    regionId: Int? = null,
    q: String? = null,
    needAll: Boolean? = null,
    includeMemberCities: Boolean? = null,
    offset: Int? = null,
    count: Int? = null,
    fields: List<DatabaseCitiesFieldsDto>? = null,
  ): ApiMethodCall<DatabaseGetCitiesResponseDto> = InternalApiMethodCall(
    "database.getCities",
    { reader ->
      GsonHolder.gson.fromJson<SingleRootResponseDto<DatabaseGetCitiesResponseDto>>(reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java,
          DatabaseGetCitiesResponseDto::class.java).type)
          .response
    },
    { inputStream ->
      GsonHolder.gson.fromJson<RootResponseDto<DatabaseGetCitiesResponseDto>>(InputStreamReader(inputStream),
          TypeToken.getParameterized(RootResponseDto::class.java,
          DatabaseGetCitiesResponseDto::class.java).type)
    },
  ).apply {
       // Negative country or region ids fall below the inclusive minimum of 0; null leaves the
       // filter off.
       countryId?.let { addParam("country_id", it, min =
           DatabaseGetCitiesRestrictions.COUNTRY_ID_MIN.toInt()) }
       regionId?.let { addParam("region_id", it, min =
           DatabaseGetCitiesRestrictions.REGION_ID_MIN.toInt()) }
       q?.let { addParam("q", it) }
       // Flags are sent only when non-null; null omits the parameter rather than sending false.
       needAll?.let { addParam("need_all", it) }
       includeMemberCities?.let { addParam("include_member_cities", it) }
       // Offset must be 0 or more.
       offset?.let { addParam("offset", it, min = DatabaseGetCitiesRestrictions.OFFSET_MIN.toInt()) }
       // Unlike channels.searchMembers, a count of 0 is within range here; the upper bound is
       // 1000.
       count?.let { addParam("count", it, min = DatabaseGetCitiesRestrictions.COUNT_MIN.toInt(),
           max = DatabaseGetCitiesRestrictions.COUNT_MAX.toInt()) }
       // Fields are sent as their value strings in list order; an empty non-null list is still
       // added.
       fields?.map { it.value }?.let { addParam("fields", it) }
  }

  /**
   * Limits are Long but passed through toInt(); each fits in Int, so narrowing keeps the value.
   */
  public object DatabaseGetCitiesRestrictions {
    public const val COUNTRY_ID_MIN: Long = 0L

    public const val REGION_ID_MIN: Long = 0L

    public const val OFFSET_MIN: Long = 0L

    public const val COUNT_MIN: Long = 0L

    public const val COUNT_MAX: Long = 1000L
  }
}
