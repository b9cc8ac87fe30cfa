/*
 * At app startup, flags messages left in the sending state as errors, off the calling thread.
 */
package com.selmetec.youla.messenger.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.messenger.db.dao.MessengerDao
import dagger.Lazy
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class MessengerInitializer @Inject constructor(
	private val messengerDao: Lazy<MessengerDao>,
	private val schedulersFactory: SchedulersFactory
) : Initializer {

	override fun initialize() {
		// The DAO is only obtained inside the callable, so its Lazy creation runs on the work
		// scheduler; failures are logged and then swallowed, and initialize returns before the
		// update finishes.
		Completable.fromCallable { messengerDao.get().markSendingMessagesAsError() }
			.subscribeOn(schedulersFactory.work)
			.doOnError { Timber.e(it) }
			.onErrorComplete()
			.subscribe()
	}
}
