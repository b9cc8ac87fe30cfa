/*
 * Follows and unfollows other users for the logged-in account and keeps the content provider in
 * step with that change. subscribe and unsubscribe first update the target's local user row
 * (follower count and is_subscribed flag) before any server reply, then call the API. On success,
 * processResponse writes the returned users, product ownership flags and subscription rows through
 * the ContentResolver, adjusts the account's following count and emits a change event. On error,
 * the early row update is reversed. provide exposes a live map from user id to subscribed flag,
 * read from the user table.
 */
package com.selmetec.youla.features.subscriptions.domain

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.Subscriptions
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionServiceApi
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import org.json.JSONArray
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionServiceImpl @Inject constructor(
        private val api: SubscriptionServiceApi,
        private val accountManager: YAccountManager,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val contentResolver: ContentResolver,
        private val gson: Gson,
        private val executors: YExecutors
) : SubscriptionService {
    private val userUri = User.URI.USER.buildContentUri()
    private val productListUri = Product.URI.PRODUCT_LIST.buildContentUri()
    private val subscriptionsUri = Subscriptions.URI.SUBSCRIPTIONS.buildContentUri()
    /**
     * Both selections take exactly one argument, the id placed in the args array.
     */
    private val ownerSelection = "${Product.FIELDS.OWNER_ID} = ? "
    private val idSelection = "id = ? "
    private val subscriptionsProvider: DBFlowableProvider<Pair<String, Boolean>> =
            DBFlowableProvider(contentResolver, executors.mainHandler, executors.work())
    /**
     * Events are emitted only after a server call succeeds; being a PublishProcessor, it does not
     * replay earlier events to late subscribers.
     */
    private val eventProcessor = PublishProcessor.create<SubscriptionService.SubscriptionChangeEvent>()


    /**
     * Does nothing unless the entity is the logged-in user, compared by id; otherwise a copy with
     * the new count is written to the account cache.
     */
    private fun updateFollowingCount(userEntity: UserEntity, followingCount: Int) {
        if (currentUserInfoProvider.getUserId() == userEntity.id) {
            accountManager.setUser(userEntity.copy(followingCount = followingCount), AccountCacheSource.Cache())
        }
    }

    private fun createSubscribeSingle(userId: String): Single<Pair<UserEntity, List<UserEntity>>> {
        // The local row is marked before the request, so the UI reflects the follow at once;
        // onSubscribeError reverses it if the request fails.
        markSubscribed(userId)
        return api.subscribe(userId)
                .map(::parseSubscribeResult)
                .doOnSuccess { onSubscribed(userId, it) }
                .doOnError { onSubscribeError(userId) }
    }

    /**
     * Each returned user gets a subscription row with the current user as follower, and order and
     * page set to 0.
     */
    private fun parseSubscribeResult(jsonArray: JSONArray) =
            processResponse(jsonArray, isSubscribe = true) { cvList, otherUser ->
                val value = ContentValues().apply {
                    put(Subscriptions.FIELDS.FOLLOWER, currentUserInfoProvider.getUserId())
                    put(Subscriptions.FIELDS.USER_ID, otherUser)
                    put(Subscriptions.FIELDS.LOCAL_ORDER, 0)
                    put(Subscriptions.FIELDS.LOCAL_PAGE, 0)
                }
                cvList.add(value)
            }

    private fun onSubscribed(userId: String, pair: Pair<UserEntity, List<UserEntity>>) {
        // pair.first is the current user loaded in processResponse, so a followingCount of 4
        // becomes 5.
        updateFollowingCount(pair.first, pair.first.followingCount + 1)
        eventProcessor.onNext(SubscriptionService.SubscriptionChangeEvent.SubscriptionAdded(userId))
    }

    private fun onSubscribeError(userId: String) {
        markUnsubscribed(userId)
    }

    private fun createUnsubscribeSingle(userId: String): Single<Pair<UserEntity, List<UserEntity>>> {
        markUnsubscribed(userId)
        return api.unsubscribe(userId)
                .map(::parseUnsubscribeResult)
                .doOnSuccess { onUnsubscribed(userId, it) }
                .doOnError { onUnsubscribeError(userId) }
    }

    private fun parseUnsubscribeResult(it: JSONArray) =
            processResponse(it, isSubscribe = false) { cvList, otherUser ->
                val value = ContentValues().apply { put("user", otherUser) }
                cvList.add(value)
            }

    private fun onUnsubscribed(userId: String, pair: Pair<UserEntity, List<UserEntity>>) {
        // Clamped so a count of 0 stays 0 instead of becoming -1.
        updateFollowingCount(pair.first, (pair.first.followingCount - 1).coerceAtLeast(0))
        eventProcessor.onNext(SubscriptionService.SubscriptionChangeEvent.SubscriptionRemoved(userId))
    }

    private fun onUnsubscribeError(userId: String) {
        markSubscribed(userId)
    }

    private fun processResponse(data: JSONArray,
                                isSubscribe: Boolean,
                                responseAction: (ArrayList<ContentValues>, String) -> Unit)
            : Pair<UserEntity, List<UserEntity>> {

        // Every returned user is written to the user table before its products and subscriptions
        // are updated.
        val userValues = Parser.parseArray(data, User.KEY_SET).apply {
            contentResolver.bulkInsert(userUri, this)
        }

        val cvList = ArrayList<ContentValues>()

        userValues.forEach {
            val id = it.getAsString("id")
            // If is_subscribed is absent, the !! throws, the Single fails and the doOnError
            // handler reverses the early mark.
            val isSubscribed = it.getAsBoolean("is_subscribed")!!
            val paramValues = ContentValues().apply {
                put(Product.FIELDS.OWNER_ID, id)
                put(Product.FIELDS.OWNER_IS_SUBSCRIBED, isSubscribed)
            }
            // Copies the user's subscribed flag onto every product row owned by that user.
            contentResolver.update(productListUri, paramValues, ownerSelection, arrayOf(id))
            responseAction(cvList, id!!)
        }

        // A single notification after the loop, and none when the response held no users.
        if (userValues.isNotEmpty()) {
            contentResolver.notifyChange(productListUri, null)
        }

        // A subscribe inserts the collected rows, while an unsubscribe deletes subscription rows
        // matching the collected user ids.
        if (isSubscribe) {
            contentResolver.bulkInsert(subscriptionsUri, cvList.toTypedArray())
        } else {
            val args = cvList.map { it["user"].toString() }.toTypedArray()
            contentResolver.delete(subscriptionsUri, "user = ? ", args)
        }

        contentResolver.notifyChange(subscriptionsUri, null)

        val users = ArrayList<UserEntity>()
        // The raw array is parsed again with Gson; elements that are not objects are skipped, and
        // parse failures are logged and left out of the list.
        for (i in 0 until data.length()) {
            data.optJSONObject(i)?.let {
                try {
                    users.add(gson.fromJson(it.toString(), UserEntity::class.java))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        // blockingGet holds the calling thread until the current user is loaded.
        return currentUserInfoProvider.getUserSingle().blockingGet() to users
    }

    @SuppressLint("Range")
    private fun markSubscribed(id: String) {
        val args = arrayOf(id)
        // A null cursor or a missing row means the user is not cached locally, so nothing is
        // updated.
        contentResolver.query(userUri, null, idSelection, args, null)?.use {
            if (it.moveToFirst()) {
                val values = ContentValues().apply {
                    // Increments the stored count, for example 7 becomes 8.
                    put("followers_cnt", it.getInt(it.getColumnIndex("followers_cnt")) + 1)
                    put("is_subscribed", 1)
                }
                contentResolver.update(userUri, values, idSelection, args)
            }
        }
    }

    @SuppressLint("Range")
    private fun markUnsubscribed(id: String) {
        val args = arrayOf(id)
        contentResolver.query(userUri, null, idSelection, args, null)?.use {
            if (it.moveToFirst()) {
                val values = ContentValues().apply {
                    val value = it.getInt(it.getColumnIndex("followers_cnt"))
                    // Never goes below zero: 3 becomes 2, and 0 stays 0.
                    put("followers_cnt", if (value <= 0) 0 else value - 1)
                    put("is_subscribed", 0)
                }
                contentResolver.update(userUri, values, idSelection, args)
            }
        }
    }

    private fun readIdSubscribedPair(cursor: Cursor): Pair<String, Boolean> =
            Pair(cursor.getString("id"), cursor.getBoolean("is_subscribed"))

    /**
     * If an id appears more than once, the last pair wins.
     */
    private fun toSubscriptionMap(list: List<Pair<String, Boolean>>): Map<String, Boolean> {
        val map = HashMap<String, Boolean>()
        for (item in list) {
            map[item.first] = item.second
        }
        return map
    }

    /**
     * Subscribers receive events on the computation scheduler, not on the thread that called
     * onNext.
     */
    override fun getSubscriptionsEvents(): Flowable<SubscriptionService.SubscriptionChangeEvent> =
            eventProcessor.observeOn(executors.computation())

    /**
     * Every list that subscriptionsProvider emits from the user table's id and is_subscribed
     * columns is turned into an id-to-flag map.
     */
    override fun provide(): Flowable<Map<String, Boolean>> {
        return subscriptionsProvider
                .provideList(
                        userUri,
                        true,
                        userUri,
                        arrayOf("id", "is_subscribed"),
                        null,
                        null,
                        null,
                        { cursor -> readIdSubscribedPair(cursor) }
                )
                .map(::toSubscriptionMap)
    }

    /**
     * defer delays markSubscribed until subscription time, so each subscription or retry marks the
     * row again and builds a fresh request.
     */
    override fun subscribe(userId: String): Single<Pair<UserEntity, List<UserEntity>>> =
            Single.defer { createSubscribeSingle(userId) }

    /**
     * Mirrors subscribe: the row is unmarked only when the returned Single is subscribed to.
     */
    override fun unsubscribe(userId: String): Single<Pair<UserEntity, List<UserEntity>>> =
            Single.defer { createUnsubscribeSingle(userId) }
}
