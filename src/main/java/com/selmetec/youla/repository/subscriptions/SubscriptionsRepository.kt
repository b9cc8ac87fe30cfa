/*
 * Runs the subscription service's add and remove calls on the work scheduler and delivers results
 * on the main scheduler, reducing each response pair to what callers need.
 */
package com.selmetec.youla.repository.subscriptions

import com.selmetec.youla.auth.toUserEntity
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.services.SubscriptionService
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Single
import javax.inject.Inject

class SubscriptionsRepository @Inject constructor(
    private val subscriptionService: SubscriptionService,
    private val executors: YExecutors
) {

    class SubscribeUserData(val currentUser: LocalUser, val subscribedUser: LocalUser)

    fun subscribe(userId: String): Single<SubscribeUserData> {
        return subscriptionService.add(userId)
            .subscribeOn(executors.work())
            .map { SubscribeUserData(it.first, it.second[0]) }
            .observeOn(executors.main())
    }

    fun unsubscribe(userId: String): Single<UserEntity> {
        return subscriptionService.remove(userId)
            .subscribeOn(executors.work())
            .map { it.second[0] }
            .map { it.toUserEntity() }
            .observeOn(executors.main())
    }
}
