/*
 * Passes RuStore push callbacks to the app's push interactors. Fields are injected in onCreate,
 * each message with a sender becomes a PushInput, and each token is passed on for update. Both
 * subscriptions are kept and disposed in onDestroy. No subscribeOn is applied here, so the streams
 * start on the thread that calls subscribe unless the interactors switch threads themselves.
 */
package com.selmetec.youla.service

import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.interactor.PushInteractor
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.vk.push.common.messaging.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The RuStore build's push service: hands each message to the push interactor and each new token
 * to the token interactor.
 */
class RuStoreMessagingService : ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService() {
    /**
     * Holds only the latest token update, so that a newer token can dispose it.
     */
    private var tokenUpdateDisposable: Disposable? = null

    @Inject
    lateinit var pushInteractor: PushInteractor
    @Inject
    lateinit var pushTokenInteractor: PushTokenInteractor
    private val messageDisposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // The lateinit interactors are set here, before any message or token callback uses them.
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        // clear() disposes the running message handling but keeps the composite usable.
        messageDisposables.clear()
        tokenUpdateDisposable?.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages without a sender are dropped.
        val from = message.from ?: return
        // The disposable is added to messageDisposables so that the handling stops when the
        // service is destroyed.
        messageDisposables.add(pushInteractor.handle(PushInput(from, message.data)).subscribe())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Cancels an older token update that is still running, so that only the newest token is
        // sent.
        tokenUpdateDisposable?.dispose()
        tokenUpdateDisposable = pushTokenInteractor.update(token).subscribe()
    }
}
