/*
 * Obtains and refreshes OAuth access tokens for the logged-in user and stores the returned JSON in
 * the account manager. getOAuthToken reuses a stored unexpired token, or else posts a password
 * grant built from the user's id and token. refreshOAuthToken posts a refresh_token grant and
 * falls back to getOAuthToken when nothing is stored or the server rejects the refresh. Network
 * calls run on the worker executor and pass through handleOAuthServerResponse, which ends in
 * updateToken on success or clearToken on failure. Two atomic flags stop a second grant or refresh
 * from starting while one is in flight.
 */
package com.selmetec.youla.network

import com.selmetec.youla.models.LocalUser
import com.auth0.android.jwt.JWT
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import ru.am.entry.AM
import ru.albenix.amru.service.TokenObsoleteListener

class OauthClientWrapper(
        val client: OkHttpClient,
        private val rManager: YRequestManager,
        private val worker: Executor,
        val accountManager: YAccountManager
) {
    /**
     * Set while a password grant is in progress; a second getOAuthToken call during that time
     * returns at once without notifying its listener.
     */
    private val getTokenNow = AtomicBoolean(false)
    /**
     * Set while a refresh runs; refreshOAuthToken clears it in its finally block, and
     * getOAuthToken also clears it when a password grant finishes or stops on missing credentials.
     */
    internal val refreshNow = AtomicBoolean(false)

    /**
     * Each read builds a new builder, so each grant request gets its own fields; every builder
     * starts with the client id and client secret parameters from NetworkConstants.OAuth.
     */
    internal val formBodyBuilder: FormBody.Builder
            get() {
                val builder = FormBody.Builder()
                builder.addEncoded("client_id", String(NetworkConstants.OAuth.CI_PARAM))
                builder.addEncoded("client_secret", String(NetworkConstants.OAuth.CS_PARAM))
                return builder
            }

    fun getOAuthToken(user: LocalUser?, listener: TokenObsoleteListener.TokenRefreshListener?) {
        log("try getOAuthToken getTokenNow = ${getTokenNow.get()}")

        // Without an authorized request manager no token is requested, and the listener fails at
        // once.
        if (!rManager.isAuthorized) {
            log("fail getOAuthToken (!rManager.isAuthorized)")
            listener?.onFailure()
            return
        }
        // getAndSet tests and claims the flag in one atomic step, so only one caller goes past
        // this line until the flag is cleared.
        if (getTokenNow.getAndSet(true)) return

        // 0. Забираем ранее сохраненный токен.
        //
        val jwt = accountManager.jwt
        // The stored token is reused on the calling thread, so the listener can be notified before
        // this method returns.
        if (jwt != null && !isExpired(jwt)) { // меняем токен на прежний (сохраненный в AccountManager)
            log("prev token is valid")
            updateToken(jwt, listener)
            getTokenNow.set(false)
        } else {
            log("server auth")
            // An explicit user takes priority; with null, the account manager's saved user
            // supplies the id and token.
            val u = user ?: accountManager.user

            val uid = u?.id
            val pin = u?.token


            // 1. Проверяем учетные данные
            //
            if (uid.isNullOrEmpty() || pin.isNullOrEmpty()) { // что-то не так с учетными данными, нужно заново логиниться. Прекращаем авторизацию
                getTokenNow.set(false)
                refreshNow.set(false)
                listener?.onFailure()
                return
            }

            // 2. Проходим авторизацию на сервере

            val formBodyBuilder = formBodyBuilder
            formBodyBuilder.addEncoded("grant_type", "password")
            // The username is the user id with a fixed prefix, and the user's token serves as the
            // password.
            formBodyBuilder.addEncoded("username", "youla_$uid")
            formBodyBuilder.addEncoded("password", pin!!)

            val body = formBodyBuilder.build()
            val request = buildRequest(body)

            // Any exception, including a failed JSON parse of the reply, clears the stored token
            // and fails the listener; the finally block releases both flags in every case.
            worker.execute { // 3. Проверяем результат
                var resp: Response? = null
                try {
                    resp = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    resp?.use {
                        // Errors need no retry here, so the error callback is empty.
                        handleOAuthServerResponse(it, listener) {}
                    }
                } catch (e: Exception) {
                    log("getOAuthToken: ${e.message}")
                    clearToken(listener)
                } finally {
                    getTokenNow.set(false)
                    refreshNow.set(false)
                }
            } // exec
        }
    }

    fun refreshOAuthToken(refreshListener: TokenObsoleteListener.TokenRefreshListener?) {
        log("try refreshOAuthToken")

        if (!rManager.isAuthorized) {
            log("fail refreshOAuthToken (!isAuthorized)")
            refreshListener?.onFailure()
            return
        }
        // Returns without notifying anyone if a refresh is already running.
        if (refreshNow.getAndSet(true)) return

        worker.execute { // 1. Забираем ранее сохраненный токен с Аккаунта
            val jwt = accountManager.jwt
            val refreshToken: String

            if (jwt == null) { // если не оказался ранее сохраненный refresh_token
                // то пробуем получить access token
                refreshNow.set(false)
                // The flag is released first so a later refresh can start; getOAuthToken then
                // posts its own worker task.
                getOAuthToken(null, refreshListener)
                return@execute
            } else { // иначе берем refresh-token с последней авторизации
                refreshToken = jwt.optString("refresh_token")
            }

            // 2. Проходим авторизацию на сервере
            val formBodyBuilder = formBodyBuilder
            formBodyBuilder.addEncoded("grant_type", "refresh_token")
            formBodyBuilder.addEncoded("refresh_token", refreshToken)

            val body = formBodyBuilder.build()

            // 3. Проверяем результат
            try {
                val request = buildRequest(body)
                FirebasePerfOkHttpClient.execute(client.newCall(request)).use {
                    // A non-2xx reply clears the stored token and fails the listener, then retries
                    // with a password grant for the saved user.
                    handleOAuthServerResponse(it, refreshListener) {
                        // в случае ошибки пытаемся получить новый access_token
                        log("try get token after refresh error")
                        getOAuthToken(null, refreshListener)
                    }
                }
            } catch (e: Exception) {
                log("refreshOAuthToken: ${e.message}")
                clearToken(refreshListener)
            } finally {
                refreshNow.set(false)
            }
        } // exec
    }

    /**
     * On a 2xx status the whole body is parsed as JSON and handed to updateToken. Any other status
     * clears the token and then runs errorAction, so each caller decides whether to retry.
     */
    internal fun handleOAuthServerResponse(resp: Response, listener: TokenObsoleteListener.TokenRefreshListener?, errorAction: () -> Unit) = if (resp.isSuccessful) {
        resp.body!!.run {
            val json = string()
            val jwt = JSONObject(json)
            log("handleOAuthServerResponse: $jwt")
            updateToken(jwt, listener)
        }
    } else {
        log("fail handleOAuthServerResponse CODE: ${resp.code}")
        clearToken(listener)
        errorAction()
    }

    /**
     * Rechecks authorization because this can run on the worker after the session has ended; a
     * missing access_token throws before anything is saved.
     */
    private fun updateToken(jwt: JSONObject, listener: TokenObsoleteListener.TokenRefreshListener?) {
        if (!rManager.isAuthorized) {
            log("fail updateToken (!rManager.isAuthorized)")
            listener?.onFailure()
            return
        }

        // and save
        val accessToken = jwt.getString("access_token")
        accountManager.addUserJWT(jwt)

        // Exactly one party is notified: the listener when one is given, otherwise AM.
        if (listener == null) {
            log("updateToken and notify AM instance")
            AM.setNewAuthToken(accessToken)
        } else {
            log("updateToken and notify TokenObsoleteListener")
            listener.onTokenObtained(accessToken)
        }
    }

    /**
     * The listener is notified before the stored JSON is deleted; after deletion the next
     * getOAuthToken call goes to the server.
     */
    internal fun clearToken(listener: TokenObsoleteListener.TokenRefreshListener?) {
        log("clearToken and notify: $listener")
        listener?.onFailure()
        accountManager.removeUserJWT()
    }

    /**
     * Decodes the stored access_token and checks expiry with the JWT library, passing the stored
     * expires_in value; both keys must be present, or getString or getLong throw.
     */
    private fun isExpired(accessToken: JSONObject): Boolean {
        val token = JWT(accessToken.getString("access_token"))
        return token.isExpired(accessToken.getLong("expires_in"))
    }

    /**
     * Every grant is a form-encoded POST to the same fixed token endpoint.
     */
    internal fun buildRequest(requestBody: FormBody): Request =
            Request.Builder().let {
                with(it) {
                    post(requestBody)
                    url("https://api.classifieds.example/api/v1/oauth/access_token")
                }
                it.build()
            }

    /**
     * The body is empty, so every log call in this class discards its message.
     */
    internal fun log(msg: String) {
    }
}
