/*
 * Connects the app's OAuth tokens to the AM module: each access token emitted by the account cache
 * is pushed into AM, and AM's requests to give or refresh a token go through OAuthInteractor and
 * answer via the callback. While such a request runs, manualUpdate is true, so the cache stream
 * does not push a token into AM.
 */
package com.selmetec.youla.amru

import com.selmetec.youla.interactor.OAuthInteractor
import com.selmetec.youla.repository.cache.AccountCache
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.ktx.accessToken
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import ru.am.entry.AM
import ru.albenix.amru.service.TokenObsoleteListener

import timber.log.Timber

class TokenListener(
    private val oAuthInteractor: OAuthInteractor,
    private val sf: SchedulersFactory,
    accountCache: AccountCache
) : TokenObsoleteListener, DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Volatile because it is written by the request streams and read by the cache subscription,
     * which may run on different scheduler threads.
     */
    @Volatile
    private var manualUpdate = false

    /**
     * Tokens emitted while manualUpdate is true are dropped, not pushed later; the subscription is
     * kept under the "updates" key.
     */
    init {
        accountCache
            .jwtFlowable
            .map { it.accessToken() }
            .transform(sf)
            .subscribe({ if (!manualUpdate) AM.setNewAuthToken(it) }, { Timber.e(it) })
            .let { set("updates", it) }
    }

    /**
     * The flag is raised on subscribe and cleared after success or error, so it spans the whole
     * request; onTerminateDetach lets the chain release the callback once it ends.
     */
    override fun giveToken(callback: TokenObsoleteListener.TokenRefreshListener) {
        oAuthInteractor
            .getToken()
            .transform(sf)
            .doOnSubscribe { manualUpdate = true }
            .onTerminateDetach()
            .doAfterTerminate { manualUpdate = false }
            .subscribe({ callback.onTokenObtained(it) }, { callback.onFailure() })
            .let { set("get", it) }
    }

    /**
     * Same flow as giveToken, but it asks for a refreshed token and keeps its subscription under
     * the "refresh" key.
     */
    override fun refreshToken(callback: TokenObsoleteListener.TokenRefreshListener) {
        oAuthInteractor
            .refreshToken()
            .transform(sf)
            .doOnSubscribe { manualUpdate = true }
            .onTerminateDetach()
            .doAfterTerminate { manualUpdate = false }
            .subscribe({ callback.onTokenObtained(it) }, { callback.onFailure() })
            .let { set("refresh", it) }
    }
}
