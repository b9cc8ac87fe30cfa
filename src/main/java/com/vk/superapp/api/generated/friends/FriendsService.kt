/*
 * Builds the friends.get API call: friendsGet hands the method name and two parser references to
 * an InternalApiMethodCall, then adds each non-null argument as a request parameter. The call
 * decodes the reply through one of the two parsers. One unwraps only the response field from a
 * JsonReader, and the other reads a raw stream into a full RootResponseDto. FriendsGetRestrictions
 * holds the numeric bounds for the arguments.
 */
package com.vk.superapp.api.generated.friends

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.api.generated.friends.dto.FriendsGetFiltersDto
import com.vk.api.generated.friends.dto.FriendsGetOrderDto
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

public interface FriendsService {
    public fun friendsGet(
        userId: UserId? = null,
        order: FriendsGetOrderDto? = null,
        listId: Int? = null,
        count: Int? = null,
        offset: Int? = null,
        fields: List<UsersFieldsDto>? = null,
        nameCase: String? = null,
        extended: Boolean? = null,
        ref: String? = null,
        filters: List<FriendsGetFiltersDto>? = null,
    ): ApiMethodCall<FriendsGetFieldsResponseDto> = InternalApiMethodCall(
        "friends.get",
        ::parseFriendsGetResponse,
        ::parseFriendsGetRootResponse,
    ).apply {
        // Every argument defaults to null and is added only when non-null, so an omitted argument
        // never reaches the request; user_id also receives USER_ID_MIN as its third argument.
        userId?.also { addParam("user_id", it, FriendsGetRestrictions.USER_ID_MIN) }
        order?.also { addParam("order", it.value) }
        // These three pass a literal 0 in that position, the same value as LIST_ID_MIN, COUNT_MIN
        // and OFFSET_MIN.
        listId?.also { addParam("list_id", it, 0) }
        count?.also { addParam("count", it, 0) }
        offset?.also { addParam("offset", it, 0) }
        // Enum lists are sent as their value strings, so two selected fields become a two-element
        // list of strings.
        fields?.also { addParam("fields", it.map {
            it.value
        }) }
        nameCase?.also { addParam("name_case", it) }
        extended?.also { addParam("extended", it) }
        // The length bound is passed by name as maxLength, which is 255 for ref.
        ref?.also { addParam("ref", it, maxLength = FriendsGetRestrictions.REF_MAX_LENGTH) }
        filters?.also { addParam("filters", it.map {
            it.value
        }) }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can build
     * the nested DTO type that erasure would otherwise hide; only the response field is returned.
     */
    private fun parseFriendsGetResponse(reader: JsonReader): FriendsGetFieldsResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<FriendsGetFieldsResponseDto>>(reader,
            object : TypeToken<SingleRootResponseDto<FriendsGetFieldsResponseDto>>() {}.type).response

    /**
     * Unlike the reader-based parser, this returns the whole root wrapper rather than just its
     * response.
     */
    private fun parseFriendsGetRootResponse(stream: InputStream): RootResponseDto<FriendsGetFieldsResponseDto> {
        val gson = GsonHolder.gson
        val reader = InputStreamReader(stream)
        val typeToken = object : TypeToken<RootResponseDto<FriendsGetFieldsResponseDto>>() {}
        return gson.fromJson(reader, typeToken)
    }

    public object FriendsGetRestrictions {
        public const val USER_ID_MIN: Long = 1

        public const val LIST_ID_MIN: Long = 0

        public const val COUNT_MIN: Long = 0

        public const val OFFSET_MIN: Long = 0

        public const val REF_MAX_LENGTH: Int = 255
    }
}
