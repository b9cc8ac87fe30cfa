/*
 * Push token contract: subscribe to updates, and update, remove or refresh the token as
 * Completables.
 */
package com.selmetec.youla.base.push.domain.interactor.token

import io.reactivex.Completable

interface PushTokenInteractor {

    fun subscribeToUpdates()

    fun update(newToken: String): Completable

    fun remove(): Completable

    fun refresh(): Completable
}
