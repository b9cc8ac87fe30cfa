package com.selmetec.youla.subscriptions.impl.internal.domain

import android.content.SharedPreferences
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.model.SubscribeResult
import com.selmetec.youla.subscriptions.api.SubscribeInteractor
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.subscriptions.impl.di.SubscriptionSharedPreferences
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.Pair
import javax.inject.Inject

class SubscribeInteractorImpl @Inject constructor(
    @SubscriptionSharedPreferences val sharedPreferences: SharedPreferences,
    private val subscriptionService: SubscriptionService,
    private val executors: YExecutors
) : SubscribeInteractor {

    /**
     * Key is the constant plus the user id, so each user has a separate flag; a missing key counts
     * as a first subscribe.
     */
    private fun isFirstSubscribe(userId: String): Boolean =
        sharedPreferences.getBoolean("$FIRST_SUBSCRIBE_SP_KEY$userId", true)

    private fun buildSubscribeResult(data: SubscribeUserData): SubscribeResult =
        SubscribeResult(
            data.subscribedUser,
            isFirstSubscribe = data.currentUser.followingCount <= 1 && isFirstSubscribe(data.currentUser.id).also { isFirstSubscribe ->
                isFirstSubscribe.takeIf { it }?.let {
                    markFirstSubscribeShown(data.currentUser.id)
                }
            }
        )

    private fun markFirstSubscribeShown(userId: String) {
        // apply() writes asynchronously; a read right after sees the new value in memory.
        sharedPreferences.edit().putBoolean("$FIRST_SUBSCRIBE_SP_KEY$userId", false)
            .apply()

    }

    /**
     * second[0] throws on an empty list; inside the map step that error reaches the failure
     * consumer.
     */
    private fun toSubscribeUserData(
        localUserListPair: Pair<UserEntity, List<UserEntity>>
    ): SubscribeUserData = SubscribeUserData(
        currentUser = localUserListPair.first,
        subscribedUser = localUserListPair.second[0]
    )

    private fun extractSubscribedUser(localUserListPair: Pair<UserEntity, List<UserEntity>>) =
        localUserListPair.second[0]

    override fun subscribe(
        userId: String,
        success: Consumer<SubscribeResult>,
        failure: Consumer<Throwable>
    ): Disposable {
        return subscriptionService.subscribe(userId)
            .subscribeOn(executors.work())
            .map { toSubscribeUserData(it) }
            .observeOn(executors.main())
            .map { buildSubscribeResult(it) }
            .subscribe(success, failure)
    }

    override fun unsubscribe(
        userId: String,
        success: Consumer<UserEntity>,
        failure: Consumer<Throwable>
    ): Disposable {
        return subscriptionService.unsubscribe(userId)
            .subscribeOn(executors.work())
            .map { extractSubscribedUser(it) }
            .observeOn(executors.main())
            .subscribe(success, failure)
    }

    internal class SubscribeUserData(
        val currentUser: UserEntity,
        val subscribedUser: UserEntity
    )
}
