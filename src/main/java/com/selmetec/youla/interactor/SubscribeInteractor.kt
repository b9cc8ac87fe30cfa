/*
 * Contract for subscribing to and unsubscribing from a user by id. Results go to the success or
 * failure consumer: subscribe reports a SubscribeResult, unsubscribe the UserEntity. Each call
 * returns a Disposable that cancels the request.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.models.SubscribeResult
import com.selmetec.youla.models.user.UserEntity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface SubscribeInteractor {
    fun subscribe(userId: String, success: Consumer<SubscribeResult>, failure: Consumer<Throwable>): Disposable
    fun unsubscribe(userId: String, success: Consumer<UserEntity>, failure: Consumer<Throwable>): Disposable
}
