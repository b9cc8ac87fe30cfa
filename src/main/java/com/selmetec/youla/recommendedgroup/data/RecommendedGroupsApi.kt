/*
 * Builds the three HTTP calls for a product's recommended VK groups and hands them to
 * RequestManager: a GET for the list, and POSTs to join or leave a group. Each URL is
 * apiUrlProvider.value with a relative path appended directly, so the base value has to end with a
 * slash.
 */
package com.selmetec.youla.recommendedgroup.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.recommendedgroup.data.dto.RecommendedGroupsDto
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

private const val API_RESPONSE_DATA = "data"
private const val PRODUCT_PATH = "product"
private const val PRODUCT_RECOMMENDED_GROUPS_PATH = "vk_groups"
private const val JOIN_GROUP_PATH = "vk_groups/join"
private const val LEAVE_GROUP_PATH = "vk_groups/leave"
private const val GROUP_ID_PARAM = "group_id"

class RecommendedGroupsApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {
    fun getRecommendedGroupsForProduct(productId: String): Single<RecommendedGroupsDto> {
        // Example: with base B and productId "42", the URL is B + "product/42/vk_groups".
        // toHttpUrl throws IllegalArgumentException if the result is not a valid URL.
        val urlRecommendedGroups = apiUrlProvider.value + PRODUCT_PATH + "/" + productId + "/" + PRODUCT_RECOMMENDED_GROUPS_PATH
        val recommendedGroupsRequest = get(urlRecommendedGroups.toHttpUrl()
                .newBuilder().build())
        val type = object : TypeToken<RecommendedGroupsDto>() {}
        // The DTO type is captured by an anonymous TypeToken and passed to executeSingle together
        // with the "data" key.
        return requestManager.executeSingle(recommendedGroupsRequest, type, API_RESPONSE_DATA)
    }

    @Throws(JSONException::class)
    fun joinVkGroup(groupId: String): Completable {
        val url = apiUrlProvider.value + JOIN_GROUP_PATH
        val json = JSONObject()
        // Example: groupId "7" gives the JSON body {"group_id":"7"}. leaveVkGroup builds the same
        // body but posts it to a different path.
        json.put(GROUP_ID_PARAM, groupId)
        val request = (url.toHttpUrl()
                        .newBuilder()
                        .build()).post(json.toString())
        return requestManager.executeCompletable(request)
    }

    @Throws(JSONException::class)
    fun leaveVkGroup(groupId: String): Completable {
        val url = apiUrlProvider.value + LEAVE_GROUP_PATH
        val json = JSONObject()
        json.put(GROUP_ID_PARAM, groupId)
        val request = (url.toHttpUrl()
                        .newBuilder()
                        .build()).post(json.toString())
        return requestManager.executeCompletable(request)
    }

}
