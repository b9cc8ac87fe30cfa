/*
 * Runs messengerDao.markSendingMessagesAsError once on the work scheduler, fire-and-forget,
 * without blocking the caller.
 */
package com.selmetec.youla.messenger.interactor

import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Completable
import timber.log.Timber

internal class MessengerInitInteractor(private val messengerDao: MessengerDao,
                                       private val schedulersFactory: SchedulersFactory) {

    fun init() {
        Completable.fromCallable { messengerDao.markSendingMessagesAsError() }
                .subscribeOn(schedulersFactory.work)
                .doOnError { Timber.e(it) }
                .subscribe({}, {})
    }
}
