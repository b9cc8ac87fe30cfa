/*
 * Keeps the current SdkApiConfig in a volatile in-memory cache backed by an ApiSessionStore. The
 * first read builds the config from the stored session info, and later reads return the cache.
 * Writes replace the cache at once and persist the session key, secret and api endpoint on the
 * RxJava io scheduler. Each background task runs under one ReentrantLock, so store writes don't
 * overlap. Clearing the session queues a store reset and then assigns an app-key-only config,
 * which queues its own save.
 */
package ru.ok.android.sdk.api

import android.net.Uri
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ru.ok.android.sdk.api.config.SdkApiConfig
import ru.ok.android.sdk.api.session.ApiSessionStore

class ExternApiConfigProviderImpl(
        store: ApiSessionStore,
        private val appKeyProvider: ApiAppKeyProvider
) : ExternApiConfigProvider {

    @Volatile
    private var cachedConfig: SdkApiConfig? = null

    private val sessionStore: ApiSessionStore = store
    private val disposables = CompositeDisposable()
    private val lock = ReentrantLock()

    @WorkerThread
    private fun clearSessionInfo() {
        sessionStore.setSessionInfo(null)
    }

    @AnyThread
    private fun clearSessionInBackground() {
        runOnIoThread { clearSessionInfo() }
    }

    @AnyThread
    private inline fun runOnIoThread(crossinline action: () -> Unit) {
        // The Completable is subscribed at once, and its disposable is kept in disposables.
        disposables.add(Completable.fromCallable { runLocked(action) }
            .subscribeOn(Schedulers.io())
            .subscribe())
    }

    private inline fun runLocked(action: () -> Unit) {
        lock.withLock(action)
    }

    @WorkerThread
    private fun loadApiConfig(): SdkApiConfig {
        val sessionInfo = sessionStore.sessionInfo
        var config = SdkApiConfig.EMPTY.withApplication(appKeyProvider.appKey)
        // A stored endpoint sets the "api" uri; with none, the config holds only the application
        // key at this point.
        if (sessionInfo?.apiEndpoint != null) config = config.withUri("api", Uri.parse(sessionInfo.apiEndpoint))
        // Key and secret must both be present, so a half-stored session is ignored.
        if (sessionInfo?.sessionKey != null && sessionInfo.sessionSecret != null) config = config.withSession(sessionInfo.sessionKey, sessionInfo.sessionSecret)
        return config
    }

    @WorkerThread
    private fun saveApiConfig(apiConfig: SdkApiConfig) {
        val endpoint = apiConfig.getUri("api")
        sessionStore.setSessionInfo(ApiSessionStore.SessionInfo(apiConfig.sessionKey, apiConfig.sessionSecret, endpoint?.toString()))
    }

    @AnyThread
    private fun saveApiConfigInBackground(apiConfig: SdkApiConfig) {
        runOnIoThread { saveApiConfig(apiConfig) }
    }

    @get:WorkerThread
    @set:AnyThread
    override var apiConfig: SdkApiConfig
        get() {
            val config = cachedConfig ?: loadApiConfig()
            cachedConfig = config
            return config
        }
        set(value) {
            // The cache changes before the save runs, so reads see the new value even while the
            // store still holds the old one.
            cachedConfig = value
            saveApiConfigInBackground(value)
        }

    @AnyThread
    override fun clearSession() {
        clearSessionInBackground()
        apiConfig = SdkApiConfig.EMPTY.withApplication(appKeyProvider.appKey)
    }
}
