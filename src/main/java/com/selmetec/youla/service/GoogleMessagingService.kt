package com.selmetec.youla.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.interactor.PushInteractor
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Google (Firebase) push service: messages go to PushInteractor, new tokens to PushTokenInteractor.
 */
class GoogleMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushInteractor: PushInteractor

    @Inject
    lateinit var pushTokenInteractor: PushTokenInteractor

    private val messageDisposables = CompositeDisposable()
    private var tokenUpdateDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        messageDisposables.clear()
        tokenUpdateDisposable?.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from ?: return
        messageDisposables.add(pushInteractor.handle(PushInput(from, message.data)).subscribe())
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        tokenUpdateDisposable?.dispose()
        tokenUpdateDisposable = pushTokenInteractor.update(newToken).subscribe()
    }
}
