/*
 * Gets the Firebase messaging token and stores it in PushTokenRepository, after first asking
 * VerificationFactory to refresh its token. refresh() writes only a token that differs from the
 * stored one. subscribeToUpdates() schedules periodic work through PushTokenWorkManager and, on
 * each auth status change, fetches and writes the token on the work scheduler without that
 * comparison. Both paths go through update(), which rejects blank tokens. Failures of the
 * background path reach a lazily built consumer that drops network errors and logs the rest.
 */
package com.selmetec.youla.push

import android.app.Application
import com.selmetec.youla.base.push.data.PushTokenRepository
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.base.push.service.PushTokenWorkManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.base.utils.rx.YExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit
import ru.pelraro.libverify.api.VerificationFactory



/**
 * The push token of the Firebase (Google) build: fetched from FirebaseMessaging, kept in the
 * repository, refreshed hourly and on every auth change.
 */
class GooglePushTokenInteractor(
    private val authStatusProvider: AuthStatusProvider,
    private val pushTokenRepository: PushTokenRepository,
    private val schedulersFactory: SchedulersFactory,
    private val executors: YExecutors,
    private val pushTokenWorkManager: PushTokenWorkManager,
    private val app: Application,
) : PushTokenInteractor {
    /**
     * Keeps the auth status subscription and the background refresh subscription under the keys
     * DP_AUTH_STATUS and DP_REFRESH_TOKEN.
     */
    private val disposables = CompositeDisposablesMap()
    private val errorConsumerLazy: Lazy<Consumer<Throwable>> = lazy { createErrorConsumer() }

    /**
     * The filter turns an unchanged token into an empty Maybe, so the Completable finishes without
     * touching VerificationFactory or the repository. With "abc" stored and "abc" fetched, nothing
     * is written. No scheduler is set here, so fetchToken blocks whichever thread subscribes.
     */
    override fun refresh(): Completable {
        return fetchToken()
            .filter { isNotCurrentToken(it) }
            .flatMapCompletable { update(it) }
    }

    override fun remove(): Completable = pushTokenRepository.remove()

    override fun subscribeToUpdates() {
        pushTokenWorkManager.enqueuePeriodicUpdate(1, TimeUnit.HOURS)

        authStatusProvider
            .getAuthStatusChanges()
            .subscribe(this::onAuthStatusChanged, Timber::e)
            .also { disposables.put("DP_AUTH_STATUS", it) }
    }

    /**
     * defer moves the blank check to subscription time, so each subscriber gets its own check and
     * a freshly built chain.
     */
    override fun update(newToken: String): Completable = Completable.defer {
        updateIfNotBlank(newToken)
    }

    /**
     * The repository write is subscribed only after the VerificationFactory refresh completes. If
     * that refresh throws, the token is not stored.
     */
    private fun updateIfNotBlank(token: String): Completable = when {
        token.isNotBlank() -> refreshGcmTokenCompletable()
            .andThen(pushTokenRepository.update(token))
        else -> Completable.error(IllegalArgumentException("Try to update empty push token"))
    }

    private fun refreshGcmTokenCompletable(): Completable {
        return Completable.fromCallable { VerificationFactory.refreshGcmToken(app.applicationContext) }
    }

    private fun onAuthStatusChanged(status: AuthStatus) {
        refreshToken()
    }

    /**
     * Runs on the work scheduler because fetchToken blocks. Unlike refresh(), this path rewrites
     * the stored token even when it is unchanged.
     */
    private fun refreshToken() {
        fetchToken().flatMapCompletable { update(it) }
            .subscribeOn(schedulersFactory.work)
            .subscribe({}, { getErrorConsumer().accept(it) })
            .also { disposables.put("DP_REFRESH_TOKEN", it) }
    }

    private fun fetchToken(): Single<String> {
        // Blocks the calling (work) thread until Firebase answers.
        return Single.fromCallable { Tasks.await(FirebaseMessaging.getInstance().token) }
    }

    private fun isNotCurrentToken(token: String): Boolean = token != getCurrentToken()

    private fun getCurrentToken(): String = pushTokenRepository.get()

    private fun getErrorConsumer(): Consumer<Throwable> = errorConsumerLazy.value

    private fun createErrorConsumer(): Consumer<Throwable> = Consumer<Throwable> { handleError(it) }

    private fun handleError(e: Throwable) {
        e.doOnType(this::logError)
    }

    // Network errors are expected and not logged
    private fun logError(errorType: ErrorType, throwable: Throwable) {
        when (errorType) {
            ErrorType.NETWORK -> Unit
            else -> Timber.e(throwable)
        }
    }
}
