/*
 * Builds the messenger feature's collaborators. Each method passes the services it receives to the
 * matching implementation's constructor and returns the result as the messenger-facing interface,
 * so callers depend only on those interfaces. The class has no fields, so every call creates a new
 * instance, and the returned objects share nothing except the arguments they were given. The
 * methods do not depend on each other and can be called in any order. None of them reads,
 * validates or null-checks its inputs.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import android.content.ContentResolver

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.callssettings.CallsSettingsAnalytics
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.messenger.formatters.MessengerPriceFormatter
import com.selmetec.youla.messenger.formatters.MessengerPriceFormatterImpl
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractorImpl
import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider
import com.selmetec.youla.messenger.providers.MessengerAbTestsProviderImpl
import com.selmetec.youla.messenger.providers.MessengerAdsProvider
import com.selmetec.youla.messenger.providers.MessengerAdsProviderImpl
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider
import com.selmetec.youla.messenger.providers.MessengerAuthStatusProvider
import com.selmetec.youla.messenger.providers.MessengerAuthStatusProviderImpl
import com.selmetec.youla.messenger.providers.MessengerCallsSettingsAnalyticsProvider
import com.selmetec.youla.messenger.providers.MessengerCopyProvider
import com.selmetec.youla.messenger.providers.MessengerCopyProviderImpl
import com.selmetec.youla.messenger.providers.MessengerCountersManager
import com.selmetec.youla.messenger.providers.MessengerCountersManagerImpl
import com.selmetec.youla.messenger.providers.MessengerDBProvider
import com.selmetec.youla.messenger.providers.MessengerDBProviderImpl
import com.selmetec.youla.messenger.providers.MessengerImageLoaderDelegate
import com.selmetec.youla.messenger.providers.MessengerImageLoaderDelegateImpl
import com.selmetec.youla.messenger.providers.MessengerNotificationsManager
import com.selmetec.youla.messenger.providers.MessengerNotificationsManagerImpl
import com.selmetec.youla.messenger.providers.MessengerTooltipProvider
import com.selmetec.youla.messenger.providers.MessengerTooltipProviderImpl
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YExecutors

import java.util.Locale

class MessengerModule {

    /**
     * Takes the AbConfigProvider from the config.api package, written out in full because the
     * imported AbConfigProvider used by provideMessengerAdsProvider is a different type from the
     * network package. Passing one where the other is expected would not compile.
     */
    fun provideMessengerAbTestsProvider(
            abConfigProvider: com.selmetec.youla.config.api.AbConfigProvider
    ): MessengerAbTestsProvider {
        return MessengerAbTestsProviderImpl(abConfigProvider)
    }

    fun provideMessengerAdsProvider(
            abConfigProvider: AbConfigProvider,
            messengerAnalyticsProvider: MessengerAnalyticsProvider,
            nativeAdManagerFactory: NativeAdManagerFactory
    ): MessengerAdsProvider {
        // The constructor takes analytics, then config, then the ad factory, which is not this
        // method's parameter order. The three types differ, so a wrongly ordered edit fails to
        // compile instead of quietly passing the wrong dependency.
        return MessengerAdsProviderImpl(
                messengerAnalyticsProvider,
                abConfigProvider,
                nativeAdManagerFactory
        )
    }

    fun provideMessengerAuthStatusProvider(
            authStatusProvider: AuthStatusProvider
    ): MessengerAuthStatusProvider {
        return MessengerAuthStatusProviderImpl(authStatusProvider)
    }

    /**
     * Needs only the Application, as provideMessengerImageUploadInteractor does. Each
     * implementation receives the Application exactly as passed, with no wrapping.
     */
    fun provideMessengerCopyProvider(
            application: Application
    ): MessengerCopyProvider {
        return MessengerCopyProviderImpl(application)
    }

    fun provideMessengerCountersManager(
            countersRepository: CountersRepository
    ): MessengerCountersManager {
        return MessengerCountersManagerImpl(countersRepository)
    }

    /**
     * The DB provider receives both the ContentResolver and YExecutors; no other provider in this
     * class is given an executor source.
     */
    fun provideMessengerDBProvider(
            contentResolver: ContentResolver,
            executors: YExecutors
    ): MessengerDBProvider {
        return MessengerDBProviderImpl(contentResolver, executors)
    }

    fun provideMessengerImageLoaderDelegate(
            imageLoader: ImageLoaderProvider
    ): MessengerImageLoaderDelegate {
        return MessengerImageLoaderDelegateImpl(imageLoader)
    }

    fun provideMessengerImageUploadInteractor(
            application: Application
    ): MessengerImageUploadInteractor {
        return MessengerImageUploadInteractorImpl(application)
    }

    fun provideMessengerPriceFormatter(
            resourceProvider: ResourceProvider
    ): MessengerPriceFormatter {
        return MessengerPriceFormatterImpl(resourceProvider)
    }

    fun provideMessengerNotificationsManager(
            chatManager: ChatManager
    ): MessengerNotificationsManager {
        return MessengerNotificationsManagerImpl(chatManager)
    }

    /**
     * Wraps AppAlertManager, the same dependency type that P2pModule gives its own tooltip
     * provider.
     */
    fun provideMessengerTooltipProvider(
            appAlertManager: AppAlertManager
    ): MessengerTooltipProvider {
        return MessengerTooltipProviderImpl(appAlertManager)
    }

    /**
     * Returns CallsSettingsAnalytics from the callssettings package rather than a
     * Messenger-prefixed implementation, so that class must implement
     * MessengerCallsSettingsAnalyticsProvider. The Locale comes from the caller and is not read
     * here.
     */
    fun provideMessengerCallsSettingsAnalyticsProvider(
            analyticsHolder: AnalyticsHolder,
            locale: Locale
    ): MessengerCallsSettingsAnalyticsProvider {
        return CallsSettingsAnalytics(analyticsHolder, locale)
    }
}
