/*
 * Dagger module that picks, per store flavor, the implementations of advertising and app IDs,
 * error reporting, in-app updates, market SDK, push, services checks and dialogs, user agent and
 * phone verification. The FlavorBranch singleton is resolved first, and almost every other
 * provider switches on its market. In the universal build, several providers also query
 * servicesAvailability at runtime to choose between Google and Huawei backends. Providers marked
 * Singleton are built once per component. The rest create a new instance on each injection. The
 * market switches have no else branch, so a new Market value stops compilation until each one
 * handles it.
 */
package com.selmetec.youla.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.selmetec.youla.app_updater.GoogleAppUpdater
import com.selmetec.youla.app_updates.AppUpdater
import com.selmetec.youla.app_updates.AppUpdaterConfigFactory
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.push.data.PushTokenRepository
import com.selmetec.youla.base.push.domain.filter.PushInputFilter
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.base.push.service.PushTokenWorkManager
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.AppIdProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.data.network.providers.UserAgentProvider
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.BuildVersionProvider
import com.selmetec.youla.location.LocationCache
import com.selmetec.youla.location.SpLocationCache
import com.selmetec.youla.market.facade.BuildFlavor
import com.selmetec.youla.market.facade.UnsupportedFlavorException
import com.selmetec.youla.market.google.availability.GooglePlayServicesChecker
import com.selmetec.youla.market.google.availability.GooglePlayServicesDialogProvider
import com.selmetec.youla.market.google.push.domain.filter.GooglePushInputFilter
import com.selmetec.youla.market.google.sdk_provider.GoogleSdkProvider
import com.selmetec.youla.market.huawei.availability.HuaweiServicesChecker
import com.selmetec.youla.market.huawei.availability.HuaweiServicesDialogProvider
import com.selmetec.youla.market.huawei.presentation.intent.HuaweiIntentProvider
import com.selmetec.youla.market.huawei.push.domain.filter.HuaweiPushInputFilter
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import com.selmetec.youla.market.interfaces.availability.ServicesChecker
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider
import com.selmetec.youla.market.rustore.availability.RustoreServicesChecker
import com.selmetec.youla.market.rustore.availability.RustoreServicesDialogManager
import com.selmetec.youla.market.rustore.availability.RustoreServicesDialogProvider
import com.selmetec.youla.market.rustore.push.domain.filter.RustorePushInputFilter
import com.selmetec.youla.market.rustore.sdk_provider.RuStoreSdkProvider
import com.selmetec.youla.market.universal.UniversalFlavorBranch
import com.selmetec.youla.market.universal.availability.UniversalDialogProvider
import com.selmetec.youla.market.universal.availability.UniversalServicesChecker
import com.selmetec.youla.network.providers.GoogleAdvertisingIdProvider
import com.selmetec.youla.network.providers.GoogleAppIdProvider
import com.selmetec.youla.network.providers.GoogleUserAgentProvider
import com.selmetec.youla.network.providers.HuaweiAdvertisingIdProvider
import com.selmetec.youla.network.providers.HuaweiAppIdProvider
import com.selmetec.youla.network.providers.HuaweiUserAgentProvider
import com.selmetec.youla.network.providers.RustoreAppIdProvider
import com.selmetec.youla.network.providers.RustoreUserAgentProvider
import com.selmetec.youla.push.GooglePushTokenInteractor
import com.selmetec.youla.push.HuaweiPushTokenInteractor
import com.selmetec.youla.push.RustorePushTokenInteractor
import com.selmetec.youla.utils.dagger.toDaggerLazy
import com.selmetec.youla.utils.timber.CompositeReportHolder
import com.selmetec.youla.utils.timber.CrashlyticsErrorReportHolder
import com.selmetec.youla.utils.timber.ErrorReportHolder
import com.selmetec.youla.utils.timber.HuaweiErrorReportHolder
import com.selmetec.youla.utils.timber.TracerErrorReportHolder
import com.selmetec.youla.auth.phone.YVerificationController
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import ru.pelraro.libverify.api.VerificationFactory
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService
import ru.pelraro.libverify.platform.huawei.HuaweiCoreService

@Module
class MarketModule {

    @Singleton
    @Provides
    fun flavorBranch(application: Application): FlavorBranch {
        // Conditions are checked top to bottom and the first true flag decides. If no flag is set,
        // UnsupportedFlavorException is thrown the first time FlavorBranch is requested, which
        // fails every provider below that depends on it.
        return when {
            BuildFlavor.isGoogle -> FlavorBranch.of(market = Market.Google)
            BuildFlavor.isHuawei -> FlavorBranch.of(market = Market.Huawei)
            // Rustore alone passes a second argument: a list of Google and Rustore alongside its
            // own market.
            BuildFlavor.isRustore -> FlavorBranch.of(market = Market.Rustore, listOf(Market.Google, Market.Rustore))
            // In the universal build, the market comes from UniversalFlavorBranch built on the
            // Application, not from a fixed value here.
            BuildFlavor.isUniversal -> UniversalFlavorBranch(application)
            else -> throw UnsupportedFlavorException()
        }
    }

    @Singleton
    @Provides
    fun provideAdvertisingIdProvider(
        flavor: FlavorBranch,
        application: Application,
        yExecutors: YExecutors
    ): AdvertisingIdProvider {
        // Google and Huawei map directly. The Rustore market needs more logic because the
        // universal build can report Rustore as its market while other services are still
        // installed.
        return when (flavor.market) {
            Market.Google  -> GoogleAdvertisingIdProvider(application, yExecutors)
            Market.Huawei  -> HuaweiAdvertisingIdProvider(application, yExecutors)
            Market.Rustore -> when {
                // A non-universal Rustore build always gets the Google provider, without checking
                // availability.
                !BuildFlavor.isUniversal -> GoogleAdvertisingIdProvider(application, yExecutors)
                // In the universal build, Google is preferred. Huawei is used only when Google
                // lacks even partial support. For example, Google with no support and Huawei with
                // partial support gives the Huawei provider, and no support for either gives
                // Unavailable.
                flavor.servicesAvailability(Market.Google).atLeastPartialSupport.not() -> when {
                    flavor.servicesAvailability(Market.Huawei).atLeastPartialSupport -> HuaweiAdvertisingIdProvider(application, yExecutors)
                    else -> AdvertisingIdProvider.Unavailable
                }
                else -> GoogleAdvertisingIdProvider(application, yExecutors)
            }
        }
    }

    @Singleton
    @Provides
    fun provideAppIdProvider(flavor: FlavorBranch, buildVersionProvider: BuildVersionProvider): AppIdProvider {
        // The app ID depends only on the market. There is no universal-build branch, unlike the
        // advertising ID.
        return when (flavor.market) {
            Market.Google  -> GoogleAppIdProvider(buildVersionProvider)
            Market.Huawei  -> HuaweiAppIdProvider(buildVersionProvider)
            Market.Rustore -> RustoreAppIdProvider(buildVersionProvider)
        }
    }

    @Singleton
    @Provides
    fun provideErrorReportHolder(
        flavor: FlavorBranch,
        deviceIdProvider: Lazy<DeviceIdProvider>,
        advertisingIdProvider: Lazy<AdvertisingIdProvider>,
        app: Application
    ): ErrorReportHolder {
        // The tracer holder is created up front and appears in every branch, so tracer reporting
        // exists for every market. The ID providers stay Lazy, so they are resolved only when a
        // holder calls get on them.
        val tracerReportHolder = TracerErrorReportHolder(deviceIdProvider, advertisingIdProvider)
        return when (flavor.market) {
            Market.Google  -> CompositeReportHolder(
                CrashlyticsErrorReportHolder(deviceIdProvider, advertisingIdProvider),
                tracerReportHolder
            )
            Market.Huawei  -> CompositeReportHolder(
                HuaweiErrorReportHolder(deviceIdProvider, advertisingIdProvider, app),
                tracerReportHolder
            )
            // This follows the same order as the advertising ID choice: non-universal Rustore goes
            // to Crashlytics, then Google, then Huawei. When neither Google nor Huawei has at
            // least partial support, the bare tracer holder is returned without a composite.
            Market.Rustore -> when {
                !BuildFlavor.isUniversal -> CompositeReportHolder(
                    CrashlyticsErrorReportHolder(deviceIdProvider, advertisingIdProvider),
                    tracerReportHolder
                )
                flavor.servicesAvailability(Market.Google).atLeastPartialSupport -> CompositeReportHolder(
                    CrashlyticsErrorReportHolder(deviceIdProvider, advertisingIdProvider),
                    tracerReportHolder
                )
                flavor.servicesAvailability(Market.Huawei).atLeastPartialSupport -> CompositeReportHolder(
                    HuaweiErrorReportHolder(deviceIdProvider, advertisingIdProvider, app),
                    tracerReportHolder
                )
                else -> tracerReportHolder
            }
        }
    }

    @Singleton
    @Provides
    fun provideInAppUpdater(flavor: FlavorBranch, configFactory: AppUpdaterConfigFactory): AppUpdater {
        // Only the Google market gets a real updater. Huawei and Rustore both receive
        // AppUpdater.Noop.
        return when (flavor.market) {
            Market.Google  -> GoogleAppUpdater(configFactory)
            Market.Huawei,
            Market.Rustore -> AppUpdater.Noop
        }
    }

    /**
     * This provider does not depend on the flavor. It is built from the application context rather
     * than the Application itself.
     */
    @Singleton
    @Provides
    fun provideLocationCache(
        app: Application
    ): LocationCache = SpLocationCache(app.applicationContext)

    /**
     * This provider is unscoped, so each injection gets a new SDK provider. Huawei receives
     * MarketSdkProvider.MockSdkProvider instead of a performance-aware provider.
     */
    @Provides
    fun provideMarketSdkProvider(
        flavor: FlavorBranch,
        performanceManager: PerformanceManager
    ): MarketSdkProvider {
        return when (flavor.market) {
            Market.Google  -> GoogleSdkProvider(performanceManager)
            Market.Huawei  -> MarketSdkProvider.MockSdkProvider()
            Market.Rustore -> RuStoreSdkProvider(performanceManager)
        }
    }

    /**
     * This provider is also unscoped, with one filter type per market and no universal-build
     * special case.
     */
    @Provides
    fun providePushInputFilter(flavor: FlavorBranch): PushInputFilter {
        return when (flavor.market) {
            Market.Google  -> GooglePushInputFilter()
            Market.Huawei  -> HuaweiPushInputFilter()
            Market.Rustore -> RustorePushInputFilter()
        }
    }

    @Singleton
    @Provides
    fun providePushTokenInteractor(
        flavor: FlavorBranch,
        authStatusProvider: AuthStatusProvider,
        pushTokenRepository: PushTokenRepository,
        schedulersFactory: SchedulersFactory,
        executors: YExecutors,
        pushTokenWorkManager: PushTokenWorkManager,
        application: Application
    ): PushTokenInteractor {
        // Only the Google interactor receives YExecutors. The Huawei and Rustore interactors share
        // the same five other dependencies.
        return when (flavor.market) {
            Market.Google  -> GooglePushTokenInteractor(
                authStatusProvider,
                pushTokenRepository,
                schedulersFactory,
                executors,
                pushTokenWorkManager,
                application
            )
            Market.Huawei  -> HuaweiPushTokenInteractor(
                authStatusProvider,
                pushTokenRepository,
                schedulersFactory,
                pushTokenWorkManager,
                application
            )
            Market.Rustore -> RustorePushTokenInteractor(
                authStatusProvider,
                pushTokenRepository,
                schedulersFactory,
                pushTokenWorkManager,
                application
            )
        }
    }

    @Provides
    fun provideServicesChecker(flavor: FlavorBranch, application: Application): ServicesChecker {
        // The universal check comes before the market switch. The universal checker receives the
        // flavor so it can consult availability itself, and the per-market checkers are never used
        // in that build.
        if (BuildFlavor.isUniversal) return UniversalServicesChecker(application, flavor)

        return when (flavor.market) {
            Market.Google  -> GooglePlayServicesChecker(application)
            Market.Huawei  -> HuaweiServicesChecker(application)
            Market.Rustore -> RustoreServicesChecker(application)
        }
    }

    @Provides
    fun provideServicesDialogProvider(
        flavor: FlavorBranch, @DefaultSharedPreferences preferences: Provider<SharedPreferences>
    ): ServicesDialogProvider {
        // SharedPreferences arrives as a Provider, so building a dialog provider does not fetch
        // the preferences. The universal provider keeps that deferral by receiving the Provider
        // itself.
        if (BuildFlavor.isUniversal) return UniversalDialogProvider(preferences)

        return when (flavor.market) {
            Market.Google  -> GooglePlayServicesDialogProvider()
            Market.Huawei  -> HuaweiServicesDialogProvider()
            // A Kotlin lazy is converted to a Dagger Lazy. As a result, the Rustore dialog
            // manager, and the preferences.get() inside it, are created only when the dialog
            // provider first asks for the manager.
            Market.Rustore -> RustoreServicesDialogProvider(HuaweiIntentProvider(), lazy { createRustoreDialogManager(preferences) }.toDaggerLazy())
        }
    }

    /**
     * This resolves the Provider at once. It is called only from inside the lazy above, which
     * postpones that resolution.
     */
    private fun createRustoreDialogManager(preferences: Provider<SharedPreferences>) =
        RustoreServicesDialogManager(preferences.get())

    @Singleton
    @Provides
    fun provideUserAgentProvider(flavor: FlavorBranch, buildVersionProvider: BuildVersionProvider): UserAgentProvider {
        return when (flavor.market) {
            Market.Google  -> GoogleUserAgentProvider(buildVersionProvider)
            Market.Huawei  -> HuaweiUserAgentProvider(buildVersionProvider)
            Market.Rustore -> RustoreUserAgentProvider(buildVersionProvider)
        }
    }

    @Singleton
    @Provides
    fun provideYVerificationController(
        @ApplicationContext context: Context,
        flavor: FlavorBranch
    ): YVerificationController {
        // Debug mode is enabled only for debuggable builds and before initialize. Because this
        // provider is a singleton, both calls run once, and they run for every market before a
        // controller is chosen.
        if (context.isDebuggableBuild()) VerificationFactory.enableDebugMode()
        VerificationFactory.initialize(context)

        // Google passes a Firebase core service and Huawei a Huawei core service. The Rustore
        // controller is built with the context alone.
        return when (flavor.market) {
            Market.Google  -> YVerificationController(context, FirebaseCoreService())
            Market.Huawei  -> YVerificationController(context, HuaweiCoreService())
            Market.Rustore -> YVerificationController(context)
        }
    }
}
