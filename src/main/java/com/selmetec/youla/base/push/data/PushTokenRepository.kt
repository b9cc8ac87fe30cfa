/*
 * Keeps the device's push token in the default shared preferences and keeps the server copy in
 * step with it. update sends the token to the user API along with the notification state, the
 * device id and the platform. It saves the token locally only when the returned Completable
 * completes. remove deletes this device's server entry and then stores an empty token. Each
 * dependency behind a Provider is resolved lazily on first use.
 */
package com.selmetec.youla.base.push.data

import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.data.provider.UserApiProvider
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import dagger.Reusable
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

private const val SP_KEY_PUSH_TOKEN = "SP_KEY_PUSH_TOKEN"

@Reusable
class PushTokenRepository @Inject constructor(
        private val notificationManagerProvider: Provider<NotificationManagerCompat>,
        private val userApiProvider: Provider<UserApiProvider>,
        private val currentUserInfoProvider: Provider<CurrentUserInfoProvider>,
        @param:DefaultSharedPreferences private val sharedPreferences: SharedPreferences,
        private val deviceIdProvider: DeviceIdProvider
) {
    /**
     * Each Provider is resolved at most once, on first access through its getter; the default lazy
     * is synchronized, so concurrent callers share one instance.
     */
    private val notificationManagerLazy: Lazy<NotificationManagerCompat> = lazy { notificationManagerProvider.get() }
    private val notificationManager
        get() = notificationManagerLazy.value
    private val userApiLazy: Lazy<UserApiProvider> = lazy { userApiProvider.get() }
    private val userApi
        get() = userApiLazy.value
    private val currentUserInfoLazy: Lazy<CurrentUserInfoProvider> = lazy { currentUserInfoProvider.get() }
    private val currentUserInfo
        get() = currentUserInfoLazy.value

    /**
     * Returns an empty string when nothing was saved, and after remove has completed.
     */
    fun get(): String = readPushToken()
    /**
     * The user id and device id are read, and the API call built, when remove() is called, not
     * when the Completable is subscribed.
     */
    fun remove(): Completable = userApi.deletePushToken(userId = currentUserId(), uuid = deviceIdProvider.deviceId)
            .doOnComplete { savePushToken("")  }
    fun update(newToken: String): Completable = userApi.updatePushToken(
            userId = currentUserId(),
            params = mapOf(
                    "push_settings" to if (isNotificationsEnabled()) "1" else "2",
                    "push_token" to newToken,
                    "uid" to deviceIdProvider.deviceId,
                    "device_type" to "android"
            )
    ).doOnComplete { savePushToken(newToken) }

    private fun isNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()
    /**
     * getString can return null, so null is mapped to the same empty string as a missing key.
     */
    private fun readPushToken() = sharedPreferences.getString(SP_KEY_PUSH_TOKEN, "") ?: ""
    /**
     * apply() writes to disk asynchronously; the in-memory value is visible to readPushToken
     * immediately.
     */
    private fun savePushToken(value: String) { sharedPreferences.edit().putString(SP_KEY_PUSH_TOKEN, value).apply() }

    private fun currentUserId(): String = currentUserInfo.getUserId()
}
