/*
 * Builds request descriptions for the storage API's get, getKeys and set methods and returns them
 * as ApiMethodCall objects without executing them. Each method creates an InternalApiMethodCall
 * whose parse lambda returns the response field of a single-root envelope and whose readRoot
 * lambda decodes the full RootResponseDto, both through GsonHolder.gson. Arguments are then added
 * with addParam, optional ones only when not null, along with length or numeric bounds. The nested
 * restriction objects hold these limits as constants.
 */
package com.vk.superapp.api.generated.storage

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.storage.dto.StorageValueDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStreamReader

public interface StorageService {
  /**
   * Builds a call to storage.get.
   *
   * @param key Variable name.
   * @param keys Variable names (if several are passed).
   * @param userId User ID.
   * @param appId Application ID.
   */
  public fun storageGet(
    key: String? = null,
    keys: List<String>? = null,
    userId: UserId? = null,
    appId: Int? = null
  ): ApiMethodCall<List<StorageValueDto>> {
    // For a list result the Type is built in two steps: first List<StorageValueDto>, then the
    // envelope parameterized with that list type. This lets Gson create StorageValueDto elements
    // rather than generic maps.
    val call = InternalApiMethodCall<List<StorageValueDto>>(
      method = "storage.get",
      parse = { reader ->
        val listType = TypeToken.getParameterized(List::class.java, StorageValueDto::class.java).type
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, listType).type
        @Suppress("UNCHECKED_CAST")
        (GsonHolder.gson.fromJson<SingleRootResponseDto<List<StorageValueDto>>>(reader, type)).response
      },
      readRoot = { stream ->
        val listType = TypeToken.getParameterized(List::class.java, StorageValueDto::class.java).type
        val type = TypeToken.getParameterized(RootResponseDto::class.java, listType).type
        GsonHolder.gson.fromJson<RootResponseDto<List<StorageValueDto>>>(InputStreamReader(stream), type)
      }
    )
    // key and keys are both optional and independent, and both are sent when given.
    if (key != null) call.addParam("key", key, maxLength = StorageGetRestrictions.KEY_MAX_LENGTH)
    // The whole keys list goes to addParam with no length limit on its entries, unlike key.
    if (keys != null) call.addParam("keys", keys)
    // The user_id bound is read from StorageGetRestrictions, while app_id uses a literal 0 that
    // equals APP_ID_MIN.
    if (userId != null) call.addParam("user_id", userId, min = StorageGetRestrictions.USER_ID_MIN)
    if (appId != null) call.addParam("app_id", appId, min = 0)
    return call
  }

  /**
   * Builds a call to storage.getKeys.
   *
   * @param userId User ID.
   * @param appId Application ID.
   * @param offset Offset of the first name to return.
   * @param count Number of variable names to return.
   */
  public fun storageGetKeys(
    userId: UserId? = null,
    appId: Int? = null,
    offset: Int? = null,
    count: Int? = null
  ): ApiMethodCall<List<String>> {
    val call = InternalApiMethodCall<List<String>>(
      method = "storage.getKeys",
      parse = { reader ->
        val listType = TypeToken.getParameterized(List::class.java, String::class.java).type
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, listType).type
        @Suppress("UNCHECKED_CAST")
        (GsonHolder.gson.fromJson<SingleRootResponseDto<List<String>>>(reader, type)).response
      },
      readRoot = { stream ->
        val listType = TypeToken.getParameterized(List::class.java, String::class.java).type
        val type = TypeToken.getParameterized(RootResponseDto::class.java, listType).type
        GsonHolder.gson.fromJson<RootResponseDto<List<String>>>(InputStreamReader(stream), type)
      }
    )
    // As in storageGet, the user_id bound comes from the restrictions object, and the other bounds
    // are literals equal to its constants.
    if (userId != null) call.addParam("user_id", userId, min = StorageGetKeysRestrictions.USER_ID_MIN)
    if (appId != null) call.addParam("app_id", appId, min = 0)
    if (offset != null) call.addParam("offset", offset, min = 0)
    // count is the only parameter here given both a min and a max, 0 and 1000, matching COUNT_MIN
    // and COUNT_MAX.
    if (count != null) call.addParam("count", count, min = 0, max = 1000)
    return call
  }

  /**
   * Builds a call to storage.set.
   *
   * @param key Variable name.
   * @param value Variable value.
   * @param userId User ID.
   * @param appId Application ID.
   * @param ttl Time to live.
   */
  public fun storageSet(
    key: String,
    value: String? = null,
    userId: UserId? = null,
    appId: Int? = null,
    ttl: Int? = null
  ): ApiMethodCall<BaseOkResponseDto> {
    val call = InternalApiMethodCall<BaseOkResponseDto>(
      method = "storage.set",
      parse = { reader ->
        val type = TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type
        (GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(reader, type)).response
      },
      readRoot = { stream ->
        val type = TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(InputStreamReader(stream), type)
      }
    )
    // key is required here, so it is added unconditionally with the 100-character limit from
    // StorageSetRestrictions.
    call.addParam("key", key, maxLength = StorageSetRestrictions.KEY_MAX_LENGTH)
    // When value is null it is left out, and the request carries only key and any other arguments
    // that were given.
    if (value != null) call.addParam("value", value)
    if (userId != null) call.addParam("user_id", userId, min = StorageSetRestrictions.USER_ID_MIN)
    if (appId != null) call.addParam("app_id", appId, min = 0)
    if (ttl != null) call.addParam("ttl", ttl, min = 0)
    return call
  }

  /**
   * Of these constants, storageGetKeys reads only USER_ID_MIN.
   */
  public object StorageGetKeysRestrictions {
    public const val USER_ID_MIN: Long = 0

    public const val APP_ID_MIN: Long = 0

    public const val OFFSET_MIN: Long = 0

    public const val COUNT_MIN: Long = 0

    public const val COUNT_MAX: Long = 1000
  }

  public object StorageGetRestrictions {
    public const val KEY_MAX_LENGTH: Int = 100

    public const val USER_ID_MIN: Long = 0

    public const val APP_ID_MIN: Long = 0
  }

  /**
   * storageSet reads KEY_MAX_LENGTH and USER_ID_MIN from this object, but passes literal 0 bounds
   * instead of APP_ID_MIN and TTL_MIN.
   */
  public object StorageSetRestrictions {
    public const val KEY_MAX_LENGTH: Int = 100

    public const val USER_ID_MIN: Long = 0

    public const val APP_ID_MIN: Long = 0

    public const val TTL_MIN: Long = 0
  }
}
