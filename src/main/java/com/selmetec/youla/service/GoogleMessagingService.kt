/*
 * Forwards Firebase push messages and new tokens to injected interactors. Injection runs in
 * onCreate, before any callback reads the lateinit interactors. Message subscriptions pile up in
 * one composite, while only the latest token update is kept; onDestroy disposes both.
 */
package com.selmetec.youla.service

import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.interactor.PushInteractor
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The Firebase (Google) build's push service: hands each message to the push interactor and each new
 * token to the token interactor.
 */
class GoogleMessagingService : FirebaseMessagingService() {
    /**
     * Only the newest token's update is kept running.
     */
    private var tokenUpdateDisposable: Disposable? = null

    @Inject
    lateinit var pushInteractor: PushInteractor
    @Inject
    lateinit var pushTokenInteractor: PushTokenInteractor
    /**
     * Cleared on destroy; a cleared composite still accepts later adds.
     */
    private val messageDisposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Without this, reading either lateinit interactor throws.
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        messageDisposables.clear()
        tokenUpdateDisposable?.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A message with no sender is dropped.
        val from = message.from ?: return
        val data = message.data
        val input = PushInput(from, data)
        messageDisposables.add(pushInteractor.handle(input).subscribe())
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Cancels an older token's still running update so it cannot outlast the newer one.
        tokenUpdateDisposable?.dispose()
        tokenUpdateDisposable = pushTokenInteractor.update(newToken).subscribe()
    }
}
