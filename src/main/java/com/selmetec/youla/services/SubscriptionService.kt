/*
 * Keeps the follow state of users in step between the local content provider and the server's
 * following endpoint. provide() turns the user table into a live map from user id to subscribed
 * flag. add and remove first change the local user row, then send a PUT or DELETE carrying the id,
 * and undo the local change if the request or response handling throws. handleResponse writes a
 * successful response's users back into the user, product list and subscriptions tables. It
 * returns the account's own user paired with the returned users in server order.
 */
package com.selmetec.youla.services

import android.content.ContentResolver
import android.content.ContentValues

import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.Subscriptions
import com.selmetec.youla.database.models.User
import com.selmetec.youla.database.parser.Parser
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.feed.impl.DBFlowableProvider
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getString

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

@Singleton
class SubscriptionService @Inject constructor(
    private val rManager: YRequestManager,
    private val aManager: YAccountManager,
    private val executors: YExecutors,
    private val cr: ContentResolver
) {

    private val url = "/subscription/following"

    private val userUri = YContentProvider.buildUri(User.URI.USER)
    private val productListUri = YContentProvider.buildUri(Product.URI.PRODUCT_LIST)
    private val subscriptionsUri = YContentProvider.buildUri(Subscriptions.URI.SUBSCRIPTIONS)

    /**
     * Matches product rows by owner; the argument is the id of each user returned by the server.
     */
    private val userUpdateSelection = Product.FIELDS.OWNER_ID + " = ? "
    private val localUserIdSelection = "id = ? "

    private val dbFlowableProvider = DBFlowableProvider<Pair<String, Boolean>>(cr, executors.mainHandler)

    // userIdToIsSubscribed
    fun provide(): Flowable<Map<String, Boolean>> {
        // Reads only the id and is_subscribed columns of every user row, with no selection, and
        // maps each cursor row to an (id, flag) pair.
        return dbFlowableProvider
            .provideList(
                userUri,
                true,
                userUri,
                arrayOf("id", "is_subscribed"),
                null,
                null,
                null,
                { cursor -> Pair(cursor.getString("id"), cursor.getBoolean("is_subscribed")) }
            )
            .map { list ->
                val map = HashMap<String, Boolean>()
                // If the same id appears twice, the later row's flag wins.
                for (pair in list) {
                    map[pair.first] = pair.second
                }
                map
            }
    }

    fun add(userId: String): Single<Pair<LocalUser, List<LocalUser>>> {
        return Single.create { se ->
            try {
                // The local row changes before any network call, so the UI sees the new state at
                // once; if this throws, the error is emitted and no request is sent.
                localSubscribeToUser(userId)
            } catch (e: Exception) {
                if (!se.isDisposed) se.onError(e)
                return@create
            }
            try {
                val requestBuilder = rManager.requestBuilder
                val url = YRequestManager.getUrl(url, null)
                requestBuilder.url(url)
                requestBuilder.put(idToBody(userId))
                val request = requestBuilder.build()
                // The lambda's userId is the account id passed in by handleResponse, not the
                // followed id. For each returned user it queues a subscriptions row with follower
                // set to the account and order and page set to 0.
                val result = performRequest(request) { contentValuesList, userId, value ->
                    val cv = ContentValues()
                    cv.put(Subscriptions.FIELDS.FOLLOWER, userId)
                    cv.put(Subscriptions.FIELDS.USER_ID, value)
                    cv.put(Subscriptions.FIELDS.LOCAL_ORDER, 0)
                    cv.put(Subscriptions.FIELDS.LOCAL_PAGE, 0)
                    contentValuesList.add(cv)
                }
                val user = result.first
                // The following count is bumped and stored only when the returned own user matches
                // the logged-in id.
                if (rManager.userId == user.id) {
                    user.incrementFollowings()
                    aManager.setUser(user)
                }
                if (!se.isDisposed) se.onSuccess(result)
            } catch (e: Exception) {
                // Reverts the optimistic step: decrements followers_cnt and clears is_subscribed
                // for the same user.
                localUnsubscribeFromUser(userId)
                if (!se.isDisposed) se.onError(e)
            }
        }
    }

    fun remove(userId: String): Single<Pair<LocalUser, List<LocalUser>>> {
        // The request is built once, when remove is called, rather than when the Single is
        // subscribed to.
        val requestBuilder = rManager.requestBuilder
        val url = YRequestManager.getUrl(url, null)
        requestBuilder.url(url)
        requestBuilder.delete(idToBody(userId))
        val request = requestBuilder.build()
        return Single.create {
            try {
                localUnsubscribeFromUser(userId)
            } catch (e: Exception) {
                if (!it.isDisposed) it.onError(e)
            }
            try {
                // Unfollowing inserts no subscriptions rows, but the user and product tables are
                // still refreshed from the response.
                val result = performRequest(request) { _, _, _ -> }
                val user = result.first
                if (rManager.userId == user.id) {
                    // Floors the count at zero, so 0 stays 0 and 4 becomes 3.
                    user.followingsCount = (user.followingsCount - 1).coerceAtLeast(0)
                    aManager.setUser(user)
                }
                if (!it.isDisposed) it.onSuccess(result)
            } catch (e: Exception) {
                // Restores the subscribed flag and follower count that the local unsubscribe
                // removed.
                localSubscribeToUser(userId)
                if (!it.isDisposed) it.onError(e)
            }
        }
    }

    private fun handleResponse(
        data: JSONArray,
        responseAction: (ArrayList<ContentValues>, String, String) -> Unit
    ): Pair<LocalUser, List<LocalUser>> {
        val userId = rManager.userId
        val userValues = Parser.parseArray(data, User.KEY_SET)
        cr.bulkInsert(userUri, userValues)
        val contentValuesList = ArrayList<ContentValues>()
        for (cv in userValues) {
            val uid = cv.getAsString("id")
            // A missing is_subscribed value throws here, which sends the caller into its rollback
            // branch.
            val flag = cv.getAsBoolean("is_subscribed")!!
            val update = ContentValues()
            update.put(Product.FIELDS.OWNER_ID, uid)
            update.put(Product.FIELDS.OWNER_IS_SUBSCRIBED, flag)
            // Copies the user's new subscribed flag onto every product row that user owns.
            cr.update(productListUri, update, userUpdateSelection, arrayOf(uid))
            responseAction(contentValuesList, userId, uid)
        }
        if (userValues.isNotEmpty()) {
            cr.notifyChange(productListUri, null)
        }
        // Runs even when the list is empty, so subscriptions observers are notified on every
        // successful response.
        cr.bulkInsert(subscriptionsUri, contentValuesList.toTypedArray())
        cr.notifyChange(subscriptionsUri, null)
        val orderedUserValues = ArrayList<LocalUser>()
        // A second pass over the raw JSON keeps the server's order; entries that are not objects
        // are skipped.
        for (i in 0 until data.length()) {
            val obj = data.optJSONObject(i)
            if (obj != null) {
                val localUser = LocalUser.fromJson(rManager.gson, obj)
                orderedUserValues.add(localUser)
            }
        }
        // Blocks the current thread until the account observable emits, and fails if that value is
        // not a LocalUser.
        val me = aManager.getUserObservable(null).blockingFirst() as LocalUser
        return Pair(me, orderedUserValues)
    }

    private fun idToBody(id: String): RequestBody {
        // built as JSON so the id is escaped properly
        val json = JSONObject().put("user_ids", JSONArray().put(id))
        // For id "42" the body is {"user_ids":["42"]}.
        return json.toString().toRequestBody(NetworkConstants.MEDIA_TYPE)
    }

    private fun performRequest(
        r: Request,
        responseAction: (ArrayList<ContentValues>, String, String) -> Unit
    ): Pair<LocalUser, List<LocalUser>> {
        // The response is closed by use. The body is parsed as JSON before the status is checked,
        // so a non-JSON error body throws a JSON exception rather than ServerDetailException.
        rManager.executeRequest(r).use {
            val body = it.body!!.string()
            val resp = JSONObject(body)
            if (it.isSuccessful) {
                val array = resp.getJSONArray("data")
                return handleResponse(array, responseAction)
            }
            throw ServerDetailException(resp)
        }
    }

    private fun localSubscribeToUser(userId: String) {
        val selectionArgs = arrayOf(userId)
        // Looks up the user row by id; if there is no such row, nothing is changed.
        val cursor = cr.query(userUri, null, localUserIdSelection, selectionArgs, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val cv = ContentValues()
                // For example, 5 followers becomes 6.
                val followersCnt = it.getInt(it.getColumnIndex("followers_cnt")) + 1
                cv.put("followers_cnt", followersCnt)
                cv.put("is_subscribed", 1)
                cr.update(userUri, cv, localUserIdSelection, selectionArgs)
            }
        }
    }

    private fun localUnsubscribeFromUser(userId: String) {
        val selectionArgs = arrayOf(userId)
        val cursor = cr.query(userUri, null, localUserIdSelection, selectionArgs, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val cv = ContentValues()
                var newCount = it.getInt(it.getColumnIndex("followers_cnt"))
                // Never goes below zero: 3 becomes 2 and 0 stays 0.
                if (newCount > 0) newCount-- else newCount = 0
                cv.put("followers_cnt", newCount)
                cv.put("is_subscribed", 0)
                cr.update(userUri, cv, localUserIdSelection, selectionArgs)
            }
        }
    }

}
