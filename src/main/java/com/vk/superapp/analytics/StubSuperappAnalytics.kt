/*
 * Implements every abstract member of the analytics bridge as a call that does nothing, so the
 * host can run with analytics switched off. No state is kept, so calls may come in any order, and
 * initialize is never required before the others. Nullable ids and params are accepted and
 * ignored, and only getTrackerId and isInitialized return a value.
 */
package com.vk.superapp.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import io.reactivex.rxjava3.core.Single

/**
 * No-op analytics bridge: tracks nothing, reports itself as initialized
 * and hands out an empty tracker id. Methods with default implementations
 * in [SuperappAnalyticsBridge] are inherited as they are.
 */
object StubSuperappAnalytics : SuperappAnalyticsBridge {
    override fun getTrackerId(context: Context): Single<String> {
        // Single.just emits this value on subscribe and never signals an error, so callers waiting
        // on the id get an empty string at once.
        return Single.just("")
    }

    override fun initialize(app: Application) {
    }

    override fun isInitialized(): Boolean {
        // No flag backs this result, so it stays true whether initialize ran or not.
        return true
    }

    override fun logException(throwable: Throwable) {
    }

    override fun trackEvent(name: String) {
    }

    override fun trackEvent(name: String, params: Map<String, String>) {
    }

    /**
     * The throwable is neither recorded nor rethrown, so control returns to the caller normally.
     */
    override fun trackExceptionOrFail(throwable: Throwable) {
    }

    override fun trackLogin(userId: UserId) {
    }

    override fun trackMiniAppClose(appId: Long, userId: UserId) {
    }

    override fun trackMiniAppEvent(
        appId: Long,
        userId: UserId,
        customUserId: String?,
        eventName: String,
        eventParams: Map<String, String>?
    ) {
    }

    override fun trackMiniAppLogin(appId: Long, userId: UserId, customUserId: String?) {
    }

    override fun trackMiniAppOpen(appId: Long, userId: UserId, queryParams: String) {
    }

    override fun trackMiniAppRegistration(appId: Long, userId: UserId, customUserId: String?) {
    }

    override fun trackRegistration(userId: UserId) {
    }

    override fun updateParams(newParams: Bundle) {
    }
}
