// Stand-in for the maker's SuperApp SDK JS-bridge event VKWebAppGetUserInfo (com.vk.superapp.common.js.bridge.api.events.GetUserInfo),
// written after the generated events beside it (ConversionHit) and its callers (Mapper.toUser, GetUserSerializer, the event senders).
package com.vk.superapp.common.js.bridge.api.events

import a.GsonParser as SakGsonParser
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent
import java.lang.reflect.Type as JavaType

/**
 * Models VKWebAppGetUserInfo. Parameters parse through SakGsonParser and fall back to an all-null
 * Parameters when that gives null. Response wraps either one User or a map of Users, and
 * setRequestId copies only the outer request_id, leaving Data's own unchanged. Sex's Serializer
 * writes each Sex as its numeric value and a null Sex as ANY's 0. Error carries client_error or
 * api_error.
 */
interface GetUserInfo : BaseEvent {
    data class Parameters(
        @SerializedName("user_id") val userId: Long? = null,
        @SerializedName("user_ids") val userIds: String? = null,
        @SerializedName("request_id") val requestId: String? = null,
    ) : BaseEvent.Parameters {
        companion object {
            fun parse(data: String?): Parameters =
                SakGsonParser.parse(data, Parameters::class.java) ?: Parameters()
        }
    }

    data class Response(
        @SerializedName("type") val type: String = "VKWebAppGetUserInfoResult",
        @SerializedName("data") val data: Data,
        @SerializedName("request_id") val request_id: String? = null,
    ) : BaseEvent.Response {
        override fun setRequestId(requestId: String): BaseEvent.Response = copy(request_id = requestId)

        override fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject

        /** One user, or several keyed by id; GetUserSerializer lifts either to the top level. */
        data class Data(
            @SerializedName("user") val user: User? = null,
            @SerializedName("users") val users: Map<String, User>? = null,
            @SerializedName("request_id") val requestId: String? = null,
        )

        data class User(
            @SerializedName("id") val id: Long,
            @SerializedName("first_name") val firstName: String,
            @SerializedName("last_name") val lastName: String,
            @SerializedName("photo_200") val photo200: String?,
            @SerializedName("sex") val sex: Sex,
            @SerializedName("bdate") val bdate: String? = null,
            @SerializedName("bdate_visibility") val bdateVisibility: Int? = null,
            @SerializedName("city") val city: City? = null,
            @SerializedName("country") val country: Country? = null,
            @SerializedName("photo_100") val photo100: String? = null,
            @SerializedName("photo_max_orig") val photoMaxOrig: String? = null,
            @SerializedName("timezone") val timezone: Float? = null,
            @SerializedName("can_access_closed") val canAccessClosed: Boolean? = null,
            @SerializedName("is_closed") val isClosed: Boolean? = null,
        ) {
            data class City(
                @SerializedName("id") val id: Int?,
                @SerializedName("title") val title: String?,
            )

            data class Country(
                @SerializedName("id") val id: Int?,
                @SerializedName("title") val title: String?,
            )

            /** Written as the same code Mapper.toUser read it from (1 male, 2 female, 0 any). */
            enum class Sex(val value: Int) {
                ANY(0),
                MALE(1),
                FEMALE(2);

                class Serializer : JsonSerializer<Sex> {
                    override fun serialize(src: Sex?, typeOfSrc: JavaType?, context: JsonSerializationContext?): JsonElement =
                        JsonPrimitive(src?.value ?: ANY.value)
                }
            }
        }
    }

    data class Error(
        @SerializedName("type") val type: String = "VKWebAppGetUserInfoFailed",
        @SerializedName("data") val error: Data,
    ) : BaseEvent.Error {
        data class Data(
            @SerializedName("type") val type: Type,
            @SerializedName("request_id") val requestId: String? = null,
            @SerializedName("client_error") val clientError: Responses.ClientError? = null,
            @SerializedName("api_error") val apiError: Responses.ApiError? = null,
        ) : BaseEvent.Error.Data {
            enum class Type {
                @SerializedName("client_error") CLIENT_ERROR,
                @SerializedName("api_error") API_ERROR
            }
        }
    }
}
