/*
 * Passes HMS push callbacks to the app's push interactors. After injection in onCreate, each
 * message becomes a PushInput built from its sender and its data map, and each new token is passed
 * on for update. The subscriptions are kept so that onDestroy can dispose them.
 */
package com.selmetec.youla.service

import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.interactor.PushInteractor
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The Huawei (HMS) build's push service: hands each message to the push interactor and each new
 * token to the token interactor, off the main thread.
 */
class HuaweiMessagingService : HmsMessageService() {
    /**
     * Holds only the most recent token update. A new token disposes the previous one first.
     */
    private var tokenUpdateDisposable: Disposable? = null

    @Inject
    lateinit var pushInteractor: PushInteractor
    @Inject
    lateinit var pushTokenInteractor: PushTokenInteractor
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    /**
     * Collects the running message subscriptions so that onDestroy can end them together.
     */
    private val messageDisposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate and before any callback reads the lateinit fields.
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        messageDisposables.clear()
        tokenUpdateDisposable?.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages without a sender are dropped.
        val from = message.from ?: return
        val input = PushInput(from, message.dataOfMap)
        // Handling is subscribed on the work scheduler, and its disposable is kept so that it ends
        // with the service.
        messageDisposables.add(pushInteractor.handle(input).subscribeOn(schedulersFactory.work).subscribe())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Disposing first leaves only the latest token's update running.
        tokenUpdateDisposable?.dispose()
        tokenUpdateDisposable = pushTokenInteractor.update(token).subscribeOn(schedulersFactory.work).subscribe()
    }
}
