/*
 * Client for the blacklist endpoints: it fetches one page of blocked users, or adds or removes a
 * single user. All three calls go through RequestManager.executeSingle with the same list type
 * token and the "data" key. Each returns a Single of the users parsed from that part of the
 * response.
 */
package com.selmetec.youla.userlist.blacklist

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class BlackListApi @Inject constructor(private val apiUrlProvider: ApiUrlProvider, private val requestManager: RequestManager) {

    fun getBlackList(page: Int, limit: Int): Single<List<UserEntity>> {
        // page and limit go into the query string as given, with no range check.
        val url = apiUrlProvider.value + "blacklist?page=$page&limit=$limit"
        val request = url.toHttpUrl().newBuilder().build().get()
        return requestManager.executeSingle(
            request,
            object : TypeToken<List<UserEntity>>() {},
            "data"
        )
    }

    fun addToBlackList(userId: String): Single<List<UserEntity>> = sendBlackListRequest(userId, "PUT")

    fun removeFromBlackList(userId: String): Single<List<UserEntity>> = sendBlackListRequest(userId, "DELETE")

    private fun sendBlackListRequest(userId: String, overrideMethod: String): Single<List<UserEntity>> {
        val url = apiUrlProvider.value + "blacklist"
        val body = JSONObject().apply {
            put("blocked_user_ids", JSONArray(listOf(userId)))
        }
        // Add and remove are both sent as POST. The X-HTTP-Method-Override header carries PUT or
        // DELETE as the intended method. The body wraps the one id in a blocked_user_ids array.
        val request = url.toHttpUrl().newBuilder().build().post(body.toString()) {
            addHeader("X-HTTP-Method-Override", overrideMethod)
        }
        return requestManager.executeSingle(
            request,
            object : TypeToken<List<UserEntity>>() {},
            "data"
        )
    }
}
