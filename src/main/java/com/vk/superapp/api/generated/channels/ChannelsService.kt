/*
 * Builds the request for "channels.searchMembers" as an InternalApiMethodCall that carries two
 * Gson parsers. One reads a reader into SingleRootResponseDto and unwraps its response. The other
 * reads a raw stream into RootResponseDto. Query parameters are then attached, with bounds taken
 * from ChannelsSearchMembersRestrictions.
 */
package com.vk.superapp.api.generated.channels

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.groups.dto.GroupsGetMembersFieldsResponseDto
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStreamReader

/**
 * service channels
 */
public interface ChannelsService {
  /**
   * Method for searching members in channels
   *
   * @param q - Search query string.
   * @param channelId - Community ID.
   * @param nextFrom - Next page identifier.
   * @param count - Number of members to return.
   * @param fields - List of additional fields to return.
   */
  public fun channelsSearchMembers(
    q: String,
    channelId: UserId,
    nextFrom: String? = null,
    count: Int? = null,
    fields: List<UsersFieldsDto>? = null,
  ): ApiMethodCall<GroupsGetMembersFieldsResponseDto> = InternalApiMethodCall(
    "channels.searchMembers",
    { reader ->
      GsonHolder.gson.fromJson<SingleRootResponseDto<GroupsGetMembersFieldsResponseDto>>(reader,
          TypeToken.getParameterized(SingleRootResponseDto::class.java,
          GroupsGetMembersFieldsResponseDto::class.java).type)
          .response
    },
    { inputStream ->
      GsonHolder.gson.fromJson<RootResponseDto<GroupsGetMembersFieldsResponseDto>>(InputStreamReader(inputStream),
          TypeToken.getParameterized(RootResponseDto::class.java,
          GroupsGetMembersFieldsResponseDto::class.java).type)
    },
  ).apply {
       // q is required, so it is always added, and null optional arguments below are skipped
       // entirely.
       addParam("q", q)
       // With a max of -1, only negative channel ids fall within bounds: -5 is within range, while
       // 5 is not.
       addParam("channel_id", channelId, max = ChannelsSearchMembersRestrictions.CHANNEL_ID_MAX)
       nextFrom?.let { addParam("next_from", it) }
       // The Long bounds are narrowed to Int to match count, so a count of 250 lies above the 200
       // maximum.
       count?.let { addParam("count", it, min = ChannelsSearchMembersRestrictions.COUNT_MIN.toInt(),
           max = ChannelsSearchMembersRestrictions.COUNT_MAX.toInt()) }
       // Each UsersFieldsDto is sent as its value, keeping list order.
       fields?.map { it.value }?.let { addParam("fields", it) }
  }

  public object ChannelsSearchMembersRestrictions {
    public const val CHANNEL_ID_MAX: Long = -1L

    public const val COUNT_MIN: Long = 1L

    public const val COUNT_MAX: Long = 200L
  }
}
