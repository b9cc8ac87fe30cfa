/*
 * Runs subscribe and unsubscribe requests through the repository and hands each result to the
 * caller's consumers. The caller keeps the returned Disposable. A subscribe result also says
 * whether this is the current user's first subscription, which is tracked once per user with a
 * boolean in SharedPreferences.
 */
package com.selmetec.youla.interactor.subscriptions

import android.content.SharedPreferences

import com.selmetec.youla.auth.toLocalUser
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.repository.subscriptions.SubscriptionsRepository

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class SubscribeInteractor @Inject constructor(private val sharedPreferences: SharedPreferences,
                                              private val subscriptionsRepository: SubscriptionsRepository) {
    private val PREFIX = "frstsbcrbspk"

    fun subscribe(userId: String, success: Consumer<SubscribeResult>, failure: Consumer<Throwable>): Disposable {
        return subscriptionsRepository
                .subscribe(userId)
                .map { prepareResult(it) }
                .subscribe(success, failure)
    }

    fun unsubscribe(userId: String, success: Consumer<LocalUser>, failure: Consumer<Throwable>): Disposable {
        return subscriptionsRepository
                .unsubscribe(userId)
                .map { it.toLocalUser() }
                .subscribe(success, failure)
    }

    private fun prepareResult(data: SubscriptionsRepository.SubscribeUserData): SubscribeResult {
        return SubscribeResult(
                user = data.subscribedUser,
                isFirstSubscribe = if (data.currentUser.followingsCount <= 1) {
                    // A null id throws here, and the map passes that error to failure instead of
                    // success.
                    val result = isFirstSubscription(data.currentUser.id!!)
                    if (result) resetFirstSubscription(data.currentUser.id!!)
                    result
                } else false)
    }

    private fun isFirstSubscription(userId: String): Boolean {
        // The key is the prefix plus the user id, and a missing key reads as true.
        return sharedPreferences.getBoolean(PREFIX + userId, true)
    }

    private fun resetFirstSubscription(userId: String) {
        sharedPreferences.edit().putBoolean(PREFIX + userId, false).apply()
    }

    data class SubscribeResult(val user: LocalUser, val isFirstSubscribe: Boolean)
}
