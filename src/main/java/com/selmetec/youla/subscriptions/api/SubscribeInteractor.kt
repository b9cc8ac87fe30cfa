/*
 * Declares subscribe and unsubscribe by user id in callback style: each takes success and failure
 * consumers and returns a Disposable the caller keeps for disposal. Subscribe reports a
 * SubscribeResult, while unsubscribe reports a UserEntity.
 */
package com.selmetec.youla.subscriptions.api

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.model.SubscribeResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface SubscribeInteractor {

    fun subscribe(
        userId: String,
        success: Consumer<SubscribeResult>,
        failure: Consumer<Throwable>
    ): Disposable

    fun unsubscribe(
        userId: String,
        success: Consumer<UserEntity>,
        failure: Consumer<Throwable>
    ): Disposable
}
