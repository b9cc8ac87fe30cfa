/*
 * Loads subscription groups from SubscriptionService and stores them through the ContentResolver
 * as users, products and user–product link rows. It reads them back as a Flowable over the
 * subscriptions-group URI, mapping each row with SubscriptionEntityMapper and then collapsing the
 * rows into one entity per user. The URIs are fixed at construction, and the users URI uses the
 * request manager's user id at that moment. removeSubscriptions deletes only the link rows.
 */
package com.selmetec.youla.repository.subscription

import android.content.ContentResolver
import android.content.ContentValues

import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.Subscriptions
import com.selmetec.youla.database.models.User
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.feed.impl.DBFlowableProvider
import com.selmetec.youla.models.entity.SubscriptionEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.YExecutors

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

internal class SubscriptionRepositoryImpl @Inject constructor(
    requestManager: YRequestManager,
    executors: YExecutors,
    private val contentResolver: ContentResolver,
    private val service: SubscriptionService,
    private val subscriptionsMapper: SubscriptionEntityMapper
) : SubscriptionRepository {

    // Base db-provider
    private val dbFlowableProvider = DBFlowableProvider<SubscriptionEntity>(contentResolver, executors.mainHandler)

    // Current user subscriptions
    private val userUri = YContentProvider.buildUri(User.URI.SUBSCRIPTIONS(requestManager.userId))

    // Products
    private val productUri = YContentProvider.buildUri(Product.URI.PRODUCT_LIST)

    // Subscriptions group
    private val subscribeUri = YContentProvider.buildUri(Subscriptions.URI.SUBSCRIPTIONS_GROUP)

    override fun loadSubscriptionsGroup(params: YParams): Single<Boolean> {
        return service.getSubscriptions(params).map { saveSubscriptions(it) }
    }

    override fun fetchSubscriptionsGroup(): Flowable<List<SubscriptionEntity>> {
        // The projection is taken from the mapper, so the selected columns match the aliases its
        // apply reads.
        return dbFlowableProvider.provideList(
            subscribeUri,
            true,
            subscribeUri,
            subscriptionsMapper.getProjection().toList().toTypedArray(),
            null,
            null,
            null,
            subscriptionsMapper
        )
            .map { list -> mergeUserProducts(list) }
    }

    override fun removeSubscriptions(): Single<Boolean> {
        // fromCallable defers the delete until subscription. It emits true whatever number of rows
        // were removed.
        return Single.fromCallable {
            contentResolver.delete(subscribeUri, null, null)
            true
        }
    }

    override fun markSubscriptionAsRead(userId: String): Completable =
        service.markSubscriptionAsRead(userId)

    /**
     * An empty list writes nothing and returns false. Otherwise all three inserts run and it
     * returns true.
     */
    private fun saveSubscriptions(list: List<SubscriptionEntity>): Boolean {
        if (list.isEmpty()) {
            return false
        }

        // These lists are filled in one pass and then bulk-inserted in order: users, then
        // products, then link rows.
        val userCV = arrayListOf<ContentValues>()
        val productCV = arrayListOf<ContentValues>()
        val subscriptionCV = arrayListOf<ContentValues>()

        // userIndex orders the groups and queueIndex orders products within a group. For example,
        // the third product of the second user gets sort_subscribe_page 1 and sort_subscribe_order
        // 2.
        list.forEachIndexed { userIndex, subscription ->
            subscription.user.also {
                // В любом случае добавляем пользователя
                userCV.add(it.getCv())
                subscription.products.forEachIndexed { queueIndex, product ->
                    // Вставляем продукт как элемент страницы подписок
                    productCV.add(product.getCv(queueIndex).apply {
                        // Both local page flags are set on every product written here.
                        this.put("local_subscribe_page", true)
                        this.put("local_favorite_page", true)
                        // Позиция элемента в списке
                        this.put("sort_subscribe_page", userIndex)
                        // Порядок элемента среди других
                        this.put("sort_subscribe_order", queueIndex)
                    })

                    // Добавляем в список подписок, под которым будем
                    // подтягивать и продукты тоже
                    ContentValues().apply {
                        // Inside the apply block, `it` still refers to the user from the enclosing
                        // also, so the link row pairs that user's id with the product id.
                        this.put(Subscriptions.FIELDS.USER_ID, it.id)
                        this.put(Subscriptions.FIELDS.PRODUCT_ID, product.id)
                        this.put(Subscriptions.FIELDS.GROUP_PAGE, true)
                    }.also {
                        subscriptionCV.add(it)
                    }
                }
            }
        }

        // Кладем пользователей
        contentResolver.bulkInsert(userUri, userCV.toTypedArray())
        // Кладем продукты
        contentResolver.bulkInsert(productUri, productCV.toTypedArray())
        // Кладем как объекты подписки
        contentResolver.bulkInsert(subscribeUri, subscriptionCV.toTypedArray())

        return true
    }

    /**
     * Rebuilds one entity per user id from per-row entities, keeping first-seen user order through
     * the linked map. For example, rows (u1,p1), (u2,p5), (u1,p2) become [u1:[p1,p2], u2:[p5]].
     */
    private fun mergeUserProducts(list: List<SubscriptionEntity>): List<SubscriptionEntity> {
        return if (list.isEmpty()) {
            emptyList()
        } else {
            val linkedMap = linkedMapOf<String, SubscriptionEntity>()

            list.forEach {
                // The first row's user object represents that id, and a new entity with its own
                // list is created, so the mapper's per-row entities are not appended to.
                val subscription = linkedMap.getOrPut(it.user.id, { SubscriptionEntity(it.user, arrayListOf()) })

                if (it.products.isNotEmpty()) {
                    // TODO Нужно сделать так, чтобы один из элементов, был заглушкой
                    // на случай, если у пользователя присутствует нечетное количество
                    // подписок, дабы корреткно влезть в грид.
                    subscription.addProduct(it.products.first())
                }
            }

            linkedMap.values.toList()
        }
    }

}
