/*
 * Fetches one page of a user's followers or followings and caches it through a ContentResolver in
 * two tables: user rows and subscription link rows. Both loaders share one private extension. It
 * maps the users to ContentValues, clears that user's old links on page 0, writes the new rows,
 * and emits true when the page came back full.
 */
package com.selmetec.youla.subscriptions

import com.selmetec.youla.features.userlist.subscriptions.UserToContentValuesListMapper
import android.content.ContentResolver
import android.content.ContentValues
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Subscriptions
import com.selmetec.youla.database.models.User
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionsRepository @Inject constructor(
    private val subscriptionApi: SubscriptionApi,
    private val cr: ContentResolver,
    private val cvMapper: UserToContentValuesListMapper
) {
    private val TYPE_FOLLOWERS = 0
    private val TYPE_FOLLOWINGS = 1
    /**
     * Sent as the API limit and compared with the result size: 40 users yield true, 39 yield
     * false.
     */
    private val PAGE_LIMIT = 40
    private val URI_SUBSCRIPTIONS = YContentProvider.buildUri(Subscriptions.URI.SUBSCRIPTIONS)
    private val URI_USER = YContentProvider.buildUri(User.URI.USER)

    fun loadFollowings(userId: String, page: Int): Single<Boolean> =
        subscriptionApi.getFollowingUsers(userId, page, PAGE_LIMIT)
            .updateDatabase(userId, page, TYPE_FOLLOWINGS)

    fun loadFollowers(userId: String, page: Int): Single<Boolean> =
        subscriptionApi.getFollowersUsers(userId, page, PAGE_LIMIT)
            .updateDatabase(userId, page, TYPE_FOLLOWERS)

    /**
     * The database work sits inside map/flatMap, so nothing is deleted or written until the
     * returned Single is subscribed.
     */
    private fun Single<List<UserEntity>>.updateDatabase(userId: String,
                                                        page: Int,
                                                        usersType: Int) =
        map { cvMapper.apply(it) }
            .flatMap { cvUsers ->
                //Очищаем таблицу, для сохранение только тех значений,
                // Которые последний раз были получены с сервера
                if (page == 0) {
                    val selection = Selection().apply {
                        // For followers the user is the one followed (USER_ID); for followings the
                        // user is the FOLLOWER. Only that side's links are deleted, so the other
                        // list stays cached.
                        if (usersType == TYPE_FOLLOWERS)
                            addCondition(Subscriptions.FIELDS.USER_ID, OPERATOR.EQUAL, userId)
                        else
                            addCondition(Subscriptions.FIELDS.FOLLOWER, OPERATOR.EQUAL, userId)
                    }
                    cr.delete(
                        URI_SUBSCRIPTIONS,
                        selection.selection(),
                        selection.selectionArgs()
                    )
                }
                // An empty page inserts nothing but still calls notifyChange on the subscriptions
                // URI.
                if (cvUsers.isNotEmpty()) {
                    //Готовим ContentValues для таблицы связи
                    // "Подписчик-подписка", которые мы потом сохраним в БД
                    val contentValuesForDBCache = Array<ContentValues>(cvUsers.size) { i ->
                        val currentContentValues = cvUsers[i]
                        ContentValues().apply {
                            // The link direction follows usersType. For followers the row is
                            // USER_ID=userId and FOLLOWER=the fetched "id"; for followings the two
                            // are swapped.
                            put(
                                Subscriptions.FIELDS.USER_ID,
                                if (usersType == TYPE_FOLLOWERS) userId
                                else currentContentValues.getAsString("id")
                            )
                            put(
                                Subscriptions.FIELDS.FOLLOWER,
                                if (usersType == TYPE_FOLLOWERS)
                                    currentContentValues.getAsString("id")
                                else userId
                            )
                            // LOCAL_ORDER is the index within this page and LOCAL_PAGE the page
                            // number; for example, the third user of page 1 gets order 2 and page
                            // 1.
                            put(Subscriptions.FIELDS.LOCAL_ORDER, i)
                            put(Subscriptions.FIELDS.LOCAL_PAGE, page)
                        }
                    }

                    //Записываем данные пользователей в БД
                    cr.bulkInsert(URI_USER, cvUsers)

                    //Обновляем таблицу связей в БД
                    cr.bulkInsert(URI_SUBSCRIPTIONS, contentValuesForDBCache)
                } else {
                    cr.notifyChange(URI_SUBSCRIPTIONS, null)
                }
                // A full page means more may follow, while fewer than PAGE_LIMIT rows, including
                // zero, yields false.
                Single.just(cvUsers.size >= PAGE_LIMIT)
            }


}
