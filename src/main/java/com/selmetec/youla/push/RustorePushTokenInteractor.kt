/*
 * Gets the RuStore push token and stores it in PushTokenRepository, after first asking
 * VerificationFactory to refresh its token. refresh() writes only a token that differs from the
 * stored one. subscribeToUpdates() schedules periodic work every 30 minutes and refreshes on each
 * auth status change, running on the work scheduler and skipping the comparison. A fetched empty
 * token is turned into an error before any write, and update() also rejects blank tokens. Failures
 * of the background refresh are logged unless they are classified as network errors.
 */
package com.selmetec.youla.push

import android.app.Application
import androidx.annotation.WorkerThread
import com.selmetec.youla.base.push.data.PushTokenRepository
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.base.push.service.PushTokenWorkManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit
import ru.pelraro.libverify.api.VerificationFactory
import ru.rustore.sdk.pushclient.RuStorePushClient



class RustorePushTokenInteractor(
    private val authStatusProvider: AuthStatusProvider,
    private val pushTokenRepository: PushTokenRepository,
    private val schedulersFactory: SchedulersFactory,
    private val pushTokenWorkManager: PushTokenWorkManager,
    private val app: Application,
) : PushTokenInteractor {
    private val disposables = CompositeDisposablesMap()
    private val errorConsumerLazy: Lazy<Consumer<Throwable>> = lazy { createErrorConsumer() }

    /**
     * No scheduler is set here: the caller's thread blocks in fetchRuStoreToken, and an unchanged
     * token ends the call with no write.
     */
    override fun refresh(): Completable {
        return fetchToken()
            .filter { isNotCurrentToken(it) }
            .flatMapCompletable { update(it) }
    }

    override fun remove(): Completable = pushTokenRepository.remove()

    override fun subscribeToUpdates() {
        pushTokenWorkManager.enqueuePeriodicUpdate(30, TimeUnit.MINUTES)

        authStatusProvider
            .getAuthStatusChanges()
            .subscribe(this::onAuthStatusChanged, Timber::e)
            .also { disposables.put("DP_AUTH_STATUS", it) }
    }

    /**
     * Wrapped in defer so the blank check runs once per subscription. A blank value produces
     * IllegalArgumentException instead of a write.
     */
    override fun update(newToken: String): Completable = Completable.defer {
        updateIfNotBlank(newToken)
    }

    private fun updateIfNotBlank(token: String): Completable = when {
        token.isNotBlank() -> refreshGcmTokenCompletable()
            .andThen(pushTokenRepository.update(token))
        else -> Completable.error(IllegalArgumentException("Try to update empty push token"))
    }

    private fun refreshGcmTokenCompletable(): Completable {
        return Completable.fromCallable { VerificationFactory.refreshGcmToken(app.applicationContext) }
    }

    /**
     * The status value is not read, so any emitted change triggers a full fetch and write.
     */
    private fun onAuthStatusChanged(status: AuthStatus) {
        refreshToken()
    }

    /**
     * Example: the auth stream emits and the token "r1" is fetched. Even if "r1" is already
     * stored, VerificationFactory is refreshed and "r1" is written again.
     */
    private fun refreshToken() {
        fetchToken().flatMapCompletable { update(it) }
            .subscribeOn(schedulersFactory.work)
            .subscribe(::applyNothing, { getErrorConsumer().accept(it) })
            .also { disposables.put("DP_REFRESH_TOKEN", it) }
    }

    @WorkerThread
    private fun fetchToken(): Single<String> = Single
        .fromCallable { fetchRuStoreToken() }
        .map { it.validateToken() }

    // Blocks until the RuStore SDK returns the token
    private fun fetchRuStoreToken(): String = RuStorePushClient.getToken().await()

    /**
     * Only the empty string is rejected here. A whitespace-only token passes this check and is
     * then rejected by update() as blank.
     */
    private fun String.validateToken(): String {
        if (this.isEmpty()) {
            throw NullPointerException("Received RuStore token is null")
        }

        return this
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

    /**
     * Success callback for refreshToken, since completion needs no action.
     */
    private fun applyNothing() = Unit
}
