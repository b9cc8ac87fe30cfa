/*
 * Binds each messenger-layer interface to an app-side implementation for Dagger, so messenger code
 * depends only on its own interfaces while the implementations wrap app services. Every provider
 * just constructs its implementation from injected dependencies. None carries a scope annotation,
 * so Dagger calls the provider again for each injection. All inputs, such as AbConfigProvider,
 * ChatManager or Locale, must be bound elsewhere in the graph, because this module includes no
 * other modules.
 */
package com.selmetec.youla.features.messenger.di

import android.app.Application
import android.content.ContentResolver

import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.callssettings.domain.CallsSettingsAnalytics
import com.selmetec.youla.features.messenger.formatters.MessengerPriceFormatterImpl
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.features.messenger.interactor.MessengerImageUploadInteractorImpl
import com.selmetec.youla.features.messenger.providers.MessengerAbTestsProviderImpl
import com.selmetec.youla.features.messenger.providers.MessengerAdsProviderImpl
import com.selmetec.youla.features.messenger.providers.MessengerAuthStatusProviderImpl
import com.selmetec.youla.features.messenger.providers.MessengerCopyProviderImpl
import com.selmetec.youla.features.messenger.providers.MessengerCountersManagerImpl
import com.selmetec.youla.features.messenger.providers.MessengerDBProviderImpl
import com.selmetec.youla.features.messenger.providers.MessengerNotificationsManagerImpl
import com.selmetec.youla.features.messenger.providers.MessengerTooltipProviderImpl
import com.selmetec.youla.messenger.formatters.MessengerPriceFormatter
import com.selmetec.youla.messenger.interactor.MessengerImageUploadInteractor
import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider
import com.selmetec.youla.messenger.providers.MessengerAdsProvider
import com.selmetec.youla.messenger.providers.MessengerAuthStatusProvider
import com.selmetec.youla.messenger.providers.MessengerCallsSettingsAnalyticsProvider
import com.selmetec.youla.messenger.providers.MessengerCopyProvider
import com.selmetec.youla.messenger.providers.MessengerCountersManager
import com.selmetec.youla.messenger.providers.MessengerDBProvider
import com.selmetec.youla.messenger.providers.MessengerNotificationsManager
import com.selmetec.youla.messenger.providers.MessengerTooltipProvider
import com.selmetec.youla.utils.CostFormatter

import dagger.Module
import dagger.Provides

import java.util.Locale

@Module
class MessengerModule {

    /**
     * The messenger A/B tests provider gets the app-wide AbConfigProvider as its only dependency.
     */
    @Provides
    fun provideMessengerAbTestsProvider(
        abConfigProvider: AbConfigProvider
    ): MessengerAbTestsProvider =
        MessengerAbTestsProviderImpl(abConfigProvider)

    /**
     * Messenger price formatting is built on the app's CostFormatter, which is its sole input.
     */
    @Provides
    fun provideMessengerPriceFormatter(
        costFormatter: CostFormatter
    ): MessengerPriceFormatter =
        MessengerPriceFormatterImpl(costFormatter)

    /**
     * The ads provider receives the native ad manager factory provider, not a ready-made ad
     * manager.
     */
    @Provides
    fun provideMessengerAdsProvider(
        nativeAdManagerFactory: NativeAdManagerFactoryProvider
    ): MessengerAdsProvider =
        MessengerAdsProviderImpl(nativeAdManagerFactory)

    /**
     * The copy provider takes the Application itself, so it gets the application context rather
     * than an activity.
     */
    @Provides
    fun provideMessengerCopyProvider(
        application: Application
    ): MessengerCopyProvider =
        MessengerCopyProviderImpl(application)

    /**
     * The messenger counters manager is constructed over the shared CountersRepository.
     */
    @Provides
    fun provideMessengerCountersManager(
        countersRepository: CountersRepository,
    ): MessengerCountersManager =
        MessengerCountersManagerImpl(countersRepository)

    /**
     * The database provider needs both a ContentResolver and YExecutors, and both must be bound in
     * the graph.
     */
    @Provides
    fun provideMessengerDBProvider(
        contentResolver: ContentResolver,
        executors: YExecutors,
    ): MessengerDBProvider =
        MessengerDBProviderImpl(contentResolver, executors)

    /**
     * Wraps the app-wide AuthStatusProvider behind the messenger's own interface.
     */
    @Provides
    fun provideMessengerAuthStatusProvider(
        authStatusProvider: AuthStatusProvider,
    ): MessengerAuthStatusProvider =
        MessengerAuthStatusProviderImpl(authStatusProvider)

    /**
     * An existing CallsSettingsAnalytics class from the calls settings feature is returned
     * directly as the messenger interface, with no separate Impl. It needs an AnalyticsTracker and
     * a Locale.
     */
    @Provides
    fun provideMessengerCallsSettingsAnalyticsProvider(
        analyticsHolder: AnalyticsTracker,
        locale: Locale
    ): MessengerCallsSettingsAnalyticsProvider =
        CallsSettingsAnalytics(analyticsHolder, locale)

    /**
     * The notifications manager depends on ChatManager, so ChatManager has to be injectable
     * wherever this module is installed.
     */
    @Provides
    fun provideMessengerNotificationsManager(
        chatManager: ChatManager
    ): MessengerNotificationsManager =
        MessengerNotificationsManagerImpl(chatManager)

    /**
     * The image upload interactor gets the Application and the Rx SchedulersFactory.
     */
    @Provides
    fun provideMessengerImageUploadInteractor(
        application: Application,
        schedulersFactory: SchedulersFactory
    ): MessengerImageUploadInteractor =
        MessengerImageUploadInteractorImpl(application, schedulersFactory)

    /**
     * The tooltip provider is constructed over AppAlertManager.
     */
    @Provides
    fun provideMessengerTooltipProvider(
        appAlertManager: AppAlertManager
    ): MessengerTooltipProvider =
        MessengerTooltipProviderImpl(appAlertManager)

}
