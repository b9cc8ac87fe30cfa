/*
 * Calls the blacklist endpoint under the base URL from ApiUrlProvider. Listing is a GET with page
 * and limit query values. Adding and removing both send a POST with the same JSON body and differ
 * only in the method override header. Every call returns the server's user list as a Single run
 * through RequestManager.
 */
package com.selmetec.youla.features.userlist.blacklist

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class BlackListApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun getBlackList(page: Int, limit: Int): Single<List<LegacyUserEntity>> {
        // Page and limit are joined as plain text onto the base value, and toHttpUrl throws if the
        // joined string is not a valid URL.
        val url = (apiUrlProvider.value + "blacklist?page=" + page + "&limit=" + limit).toHttpUrl().newBuilder().build()
        return requestManager.executeSingle<List<LegacyUserEntity>>(url.get())
    }

    fun addToBlackList(userId: String): Single<List<LegacyUserEntity>> = toggleUserBlockedStatus(userId, "PUT")

    fun removeFromBlackList(userId: String): Single<List<LegacyUserEntity>> = toggleUserBlockedStatus(userId, "DELETE")

    private fun toggleUserBlockedStatus(userId: String, overrideMethod: String): Single<List<LegacyUserEntity>> {
        // The body wraps the single id in an array, for example {"blocked_user_ids":["42"]} for
        // user 42.
        val body = JSONObject().apply { put("blocked_user_ids", JSONArray(listOf(userId))) }
        val url = (apiUrlProvider.value + "blacklist").toHttpUrl().newBuilder().build()
        // The request is sent as POST, and the header asks the server to treat it as PUT for add
        // or DELETE for remove.
        val request = url.post(body.toString()).newBuilder().apply { addMethodOverrideHeader(overrideMethod, this) }.build()
        return requestManager.executeSingle<List<LegacyUserEntity>>(request)
    }

    private fun addMethodOverrideHeader(overrideMethod: String, builder: Request.Builder) = builder.addHeader("X-HTTP-Method-Override", overrideMethod)

}
