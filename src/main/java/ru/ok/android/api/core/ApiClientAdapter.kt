/*
 * Runs API requests through an ApiClientEngine while keeping the session in an ApiConfigStore
 * usable. execute picks a path by the request's scope-after value. Config-changing requests run
 * inside configStore.updateApiConfig against a private SimpleApiConfigStore, and that store's
 * final config is handed back. Other requests run on the shared store. Both paths go through
 * executeWithRetry, which first ensures a session for the request scope and then runs the engine.
 * On a session-changed error, or on codes 102, 103 or 401 with a user set, it retries exactly once
 * with a switched or refreshed session.
 */
package ru.ok.android.api.core

import java.io.IOException

import kotlin.jvm.internal.Ref

import ru.ok.android.api.session.ApiConfigStore
import ru.ok.android.api.session.ApiSessionCallback
import ru.ok.android.api.session.ApiSessionChangedException
import ru.ok.android.api.session.SimpleApiConfigStore

class ApiClientAdapter(
    private val engine: ApiClientEngine,
    private val configStore: ApiConfigStore,
    private val callback: ApiSessionCallback
) : ApiClient {
    /**
     * Returns the stored config unless the scope needs a session and the key is missing or equals
     * badSessionKey; then it delegates to updateSessionConfig. Example: OPT_SESSION, stored key k,
     * badSessionKey k leads to a refresh. SESSION scope without a user fails at once.
     */
    @Throws(IOException::class, ApiException::class)
    private fun ensureSession(
        scope: ApiScope, configStore: ApiConfigStore,
        badSessionKey: String?, cause: ApiInvocationException?
    ): ApiConfig {
        val apiConfig = configStore.apiConfig
        if (scope === ApiScope.SESSION) {
            if (apiConfig.userId == null) {
                throw ApiScopeException("No user for session", cause)
            }
            if (apiConfig.sessionKey == null || apiConfig.sessionKey == badSessionKey) {
                return updateSessionConfig(scope, configStore, badSessionKey, cause)
            }
        } else if (scope === ApiScope.OPT_SESSION) {
            if (apiConfig.sessionKey == null || apiConfig.sessionKey == badSessionKey) {
                return updateSessionConfig(scope, configStore, badSessionKey, cause)
            }
        }
        return apiConfig
    }

    /**
     * The update lambda must return the config to store, so the result and any error leave it
     * through the two Ref holders. The error is rethrown after the update.
     */
    @Throws(IOException::class, ApiException::class)
    private fun updateSessionConfig(
        scope: ApiScope, configStore: ApiConfigStore,
        badSessionKey: String?, cause: ApiInvocationException?
    ): ApiConfig {
        val resultConfig = Ref.ObjectRef<ApiConfig?>()
        val failure = Ref.ObjectRef<Throwable?>()
        // prevConfig may differ from what ensureSession read. The session is dropped only while
        // its key still equals badSessionKey, so a key already replaced elsewhere is kept without
        // asking the callback.
        configStore.updateApiConfig { prevConfig ->
            val config =
                if (prevConfig.sessionKey == badSessionKey) prevConfig.withoutSession() else prevConfig
            try {
                var newConfig = config
                if (scope === ApiScope.SESSION) {
                    if (newConfig.userId == null) {
                        throw ApiScopeException("No user for session", cause)
                    }
                    if (newConfig.sessionKey == null) {
                        newConfig = callback.provideSession(newConfig, cause)
                    }
                } else if (scope === ApiScope.OPT_SESSION) {
                    if (newConfig.sessionKey == null) {
                        // With an auth token a full session is requested; without one, an
                        // anonymous session.
                        newConfig = if (newConfig.authToken != null) {
                            callback.provideSession(newConfig, cause)
                        } else {
                            callback.provideAnonymousSession(newConfig, cause)
                        }
                    }
                }
                // A callback that yields no key still has its config stored, but the call fails
                // with ApiScopeException; resultConfig is set only when a key exists.
                if (scope === ApiScope.SESSION && newConfig.sessionKey == null) {
                    failure.element = ApiScopeException("Couldn't provide session", cause)
                    newConfig
                } else {
                    if (scope === ApiScope.OPT_SESSION && newConfig.sessionKey == null) {
                        failure.element = ApiScopeException(
                            "Couldn't provide anonymous session", cause
                        )
                    } else {
                        resultConfig.element = newConfig
                    }
                    newConfig
                }
            } catch (e: Throwable) {
                // On any exception the config without the bad session is stored, and the exception
                // is rethrown after the update.
                failure.element = e
                config
            }
        }
        val error = failure.element
        if (error != null) {
            throw error
        }
        // Non-null here, because every branch that leaves failure unset assigns resultConfig.
        return resultConfig.element!!
    }

    @Throws(IOException::class, ApiException::class)
    private fun <T> executeWithRetry(request: ApiExecutableRequest<T>, configStore: ApiConfigStore): T {
        // No bad key is passed on the first attempt, so a refresh happens only when the stored
        // config lacks a session.
        val config = ensureSession(request.getScope(), configStore, null, null)
        try {
            return executeAndStoreConfig(request, configStore, config)
        } catch (e: ApiInvocationException) {
            // The server named a new session. The switch happens only if the store still holds the
            // key this attempt used, then the request runs once more.
            if (e is ApiSessionChangedException) {
                val sessionKey = config.sessionKey
                return executeAndStoreConfig(
                    request, configStore,
                    switchSession(configStore, sessionKey, e.sessionKey, e.sessionSecret)
                )
            }
            // Session errors: refresh the session and retry once
            if (e.errorCode == 103 || e.errorCode == 102
                || (e.errorCode == 401 && config.userId != null)
            ) {
                // Passing the failed key as badSessionKey forces a new session even though the
                // store still holds that key. A failure on this second run is thrown.
                return executeAndStoreConfig(
                    request, configStore,
                    ensureSession(request.getScope(), configStore, config.sessionKey, e)
                )
            }
            throw e
        }
    }

    /**
     * Wraps the whole retry in one updateApiConfig call on a SimpleApiConfigStore copy, so the
     * copy's final config, including any refreshed session, is returned from the lambda. Only
     * ApiInvocationException is caught and carried out through failure.
     */
    @Throws(IOException::class, ApiException::class)
    private fun <T> executeWithConfigUpdate(
        request: ApiExecutableRequest<T>, configStore: ApiConfigStore
    ): T {
        val result = Ref.ObjectRef<T?>()
        result.element = null
        val failure = Ref.ObjectRef<ApiInvocationException?>()
        configStore.updateApiConfig { prevConfig ->
            val store = SimpleApiConfigStore(prevConfig)
            try {
                result.element = executeWithRetry(request, store)
            } catch (e: ApiInvocationException) {
                failure.element = e
            }
            // Returned even on failure, so a session refreshed before the error is still handed
            // back.
            store.apiConfig
        }
        val error = failure.element
        if (error != null) {
            throw error
        }
        @Suppress("UNCHECKED_CAST")
        return result.element as T
    }

    @Throws(IOException::class, ApiException::class)
    private fun <T> executeAndStoreConfig(
        request: ApiExecutableRequest<T>, configStore: ApiConfigStore,
        initialConfig: ApiConfig
    ): T {
        val result = engine.execute(request, initialConfig)
        // Only requests whose scope-after is not SAME let their extractor derive a new config from
        // the result and write it to the store.
        if (request.getScopeAfter() !== ApiScopeAfter.SAME) {
            configStore.apiConfig = request.getConfigExtractor().extractApiConfig(initialConfig, result)
        }
        return result
    }

    /**
     * Switches to the server-given key and secret only when the stored key still equals
     * fromSessionKey; otherwise the stored config stays as it is. When a user is set, withUser
     * takes the new key before withSession.
     */
    @Throws(IOException::class, ApiException::class)
    private fun switchSession(
        configStore: ApiConfigStore,
        fromSessionKey: String?, toSessionKey: String, toSessionSecret: String
    ): ApiConfig {
        return configStore.updateApiConfig { prevConfig ->
            if (prevConfig.sessionKey != fromSessionKey) {
                prevConfig
            } else if (prevConfig.userId != null) {
                prevConfig.withUser(prevConfig.userId, toSessionKey)
                    .withSession(toSessionKey, toSessionSecret)
            } else {
                prevConfig.withSession(toSessionKey, toSessionSecret)
            }
        }
    }

    @Throws(IOException::class, ApiException::class)
    override fun <T> execute(request: ApiExecutableRequest<T>): T {
        // Config-changing requests take the path with a private copy; the rest run directly on the
        // shared store.
        return if (request.getScopeAfter() !== ApiScopeAfter.SAME) {
            executeWithConfigUpdate(request, configStore)
        } else {
            executeWithRetry(request, configStore)
        }
    }
}
