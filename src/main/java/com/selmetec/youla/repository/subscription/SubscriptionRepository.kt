package com.selmetec.youla.repository.subscription

import com.selmetec.youla.models.entity.SubscriptionEntity
import com.selmetec.youla.network.YParams

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Loading writes to the local database. Fetching observes that database, so loaded data reaches
 * callers through fetch.
 */
interface SubscriptionRepository {

    /**
     * Загрузка информации о подписках.
     */
    fun loadSubscriptionsGroup(params: YParams): Single<Boolean>

    /**
     * Получение сгруппированной по пользователям информации о подписках из БД.
     */
    fun fetchSubscriptionsGroup(): Flowable<List<SubscriptionEntity>>

    /**
     * Удаление элементов подписок.
     */
    fun removeSubscriptions(): Single<Boolean>

    /**
     * Marks the subscription group of the user as viewed on the server.
     */
    fun markSubscriptionAsRead(userId: String): Completable

}
