// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): RuStore is not on this device, so push is never available and no token is issued.
package ru.rustore.sdk.pushclient

import android.app.Application
import android.content.Context
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.common.logger.Logger
import ru.rustore.sdk.pushclient.config.PushClientConfig
import ru.rustore.sdk.pushclient.di.ConfigModule

/**
 * The push client delivers nothing by itself: availability answers "RuStore not installed" and a token
 * request fails the same way.
 */
object RuStorePushClient {

    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun init(application: Application, projectId: String, logger: Logger) {
        ConfigModule.config = PushClientConfig(logger = logger, projectId = projectId)
        isInitialized = true
    }

    @JvmStatic
    fun checkPushAvailability(context: Context): Task<FeatureAvailabilityResult> =
        Task.forResult(FeatureAvailabilityResult.Unavailable(RuStoreNotInstalledException()))

    @JvmStatic
    fun getToken(): Task<String> = Task.forError(RuStoreNotInstalledException())
}
