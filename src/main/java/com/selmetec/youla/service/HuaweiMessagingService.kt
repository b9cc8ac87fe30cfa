package com.selmetec.youla.service

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.interactor.PushInteractor
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Huawei push service: messages go to PushInteractor, new tokens to PushTokenInteractor, both on
 * the work scheduler.
 */
class HuaweiMessagingService : HmsMessageService() {

    @Inject
    lateinit var pushInteractor: PushInteractor

    @Inject
    lateinit var pushTokenInteractor: PushTokenInteractor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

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
        messageDisposables.add(
            pushInteractor.handle(PushInput(from, message.dataOfMap))
                .subscribeOn(schedulersFactory.work)
                .subscribe({}, {})
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        tokenUpdateDisposable?.dispose()
        tokenUpdateDisposable = pushTokenInteractor.update(token)
            .subscribeOn(schedulersFactory.work)
            .subscribe({}, {})
    }
}
