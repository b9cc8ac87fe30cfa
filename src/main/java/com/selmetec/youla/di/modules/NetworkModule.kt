/*
 * Provides the network layer's identity and URL providers as shared objects, and the API classes
 * built on ApiUrlProvider and RequestManager as per-injection objects. The singletons (URL,
 * advertising id, app id, token, device id, user agent, header JSON) live as long as the
 * component, so every API and WebParamsProvider reads the same ones. WebParamsProvider combines
 * the A/B config provider with these providers and the location manager. Within one component, the
 * ConfigLoader built here is the one ConfigProviderModule passes to AbConfigProviderImpl.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import com.selmetec.youla.api.TextsApi
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.providers.AdvertisingIdProvider
import com.selmetec.youla.network.providers.AdvertisingIdProviderImpl
import com.selmetec.youla.network.providers.AppIdProvider
import com.selmetec.youla.network.providers.AppIdProviderImpl
import com.selmetec.youla.network.providers.AuthTokenProvider
import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.network.providers.DeviceIdProviderImpl
import com.selmetec.youla.network.providers.UserAgentProvider
import com.selmetec.youla.network.providers.UserAgentProviderImpl
import com.selmetec.youla.providers.ApiUrlProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The older network bindings (network.providers.*, providers.ApiUrlProvider, api.TextsApi) that the
 * older request manager and services use; the current ones are in network.NetworkModule.
 */
@Module
class NetworkModule {

    /**
     * A single ApiUrlProvider serves all the API classes below, so they resolve URLs from the same
     * instance.
     */
    @Provides
    @Singleton
    fun provideApiUrlProvider(): ApiUrlProvider = ApiUrlProvider()

    /**
     * Singleton, so the advertising id provider is built once from the Application and shared.
     */
    @Provides
    @Singleton
    fun provideAdvertisingIdProvider(application: Application): AdvertisingIdProvider =
        AdvertisingIdProviderImpl(application)

    @Provides
    @Singleton
    fun provideAppIdProvider(): AppIdProvider = AppIdProviderImpl()

    /** A token holder, empty until the login stores a token in it. */
    @Provides
    @Singleton
    fun provideAuthTokenProvider(): AuthTokenProvider = object : AuthTokenProvider {
        // @Volatile makes a token written on one thread visible to readers on other threads right
        // away; it does not make a check-then-set atomic.
        @Volatile
        override var authToken: String? = null
    }

    @Provides
    @Singleton
    fun provideDeviceIdProvider(application: Application): DeviceIdProvider =
        DeviceIdProviderImpl(application)

    @Provides
    @Singleton
    fun provideUserAgentProvider(): UserAgentProvider = UserAgentProviderImpl()

    /**
     * Unscoped: each injection creates a new TextsApi over the shared URL provider and request
     * manager.
     */
    @Provides
    fun provideTextsApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): TextsApi =
        TextsApi(apiUrlProvider, requestManager)

    @Provides
    fun provideGroupUnarchiveApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): com.selmetec.youla.api.GroupUnarchiveApi =
        com.selmetec.youla.api.GroupUnarchiveApi(apiUrlProvider, requestManager)

    /** The older A/B config loader: the config part of the initial query (blocks; worker threads only). */
    @Provides
    fun provideConfigLoader(
        configMapper: com.selmetec.youla.models.ab_config.ConfigMapper,
        initialApi: com.selmetec.youla.api.InitialApi
    ): com.selmetec.youla.network.ConfigLoader = com.selmetec.youla.network.ConfigLoader {
        // Loads initial data with the argument true, waits on the Single with blockingGet, then
        // maps init.configApp; an error in the request is thrown from blockingGet to whoever
        // invoked the loader.
        configMapper.toConfig(initialApi.loadInitialData(true).blockingGet().init.configApp)
    }

    /** The older Apollo error handler (network.gq.handler) of the older APIs: the default one. */
    @Provides
    fun provideApolloFeedErrorHandler(
        apolloErrorHandlerFactory: com.selmetec.youla.network.gq.handler.ApolloErrorHandlerFactory
    ): com.selmetec.youla.network.gq.handler.ApolloErrorHandler = apolloErrorHandlerFactory.get("default_handler")

    /**
     * CountersApi, ExternalPromocodeApi, PriceCommissionApi and RecommendedProductsApi below
     * follow the same unscoped pattern over the shared URL provider and request manager.
     */
    @Provides
    fun provideCountersApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): com.selmetec.youla.api.CountersApi =
        com.selmetec.youla.api.CountersApi(apiUrlProvider, requestManager)

    @Provides
    fun provideExternalPromocodeApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): com.selmetec.youla.api.ExternalPromocodeApi =
        com.selmetec.youla.api.ExternalPromocodeApi(apiUrlProvider, requestManager)

    @Provides
    fun providePriceCommissionApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): com.selmetec.youla.api.PriceCommissionApi =
        com.selmetec.youla.api.PriceCommissionApi(apiUrlProvider, requestManager)

    @Provides
    fun provideRecommendationListApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): com.selmetec.youla.recommended_list.api.RecommendedProductsApi =
        com.selmetec.youla.recommended_list.api.RecommendedProductsApi(apiUrlProvider, requestManager)

    /**
     * The concrete HeaderJsonProviderImpl type is bound, not an interface, so consumers must
     * request the Impl class; one instance exists per component.
     */
    @Provides
    @Singleton
    fun provideHeaderJsonProviderImpl(application: Application): com.selmetec.youla.network.providers.HeaderJsonProviderImpl =
        com.selmetec.youla.network.providers.HeaderJsonProviderImpl(application)

    /**
     * Unscoped, so a new MyTargetParamsProviderImpl is built from the Application for each
     * injection.
     */
    @Provides
    fun provideMyTargetParamsProvider(app: Application, yExecutors: com.selmetec.youla.utils.YExecutors): com.selmetec.youla.network.providers.MyTargetParamsProvider =
        com.selmetec.youla.network.providers.MyTargetParamsProviderImpl(app)

    /**
     * The constructor order differs from the parameter order, with the token provider passed
     * second to WebParamsProviderImpl; keep that order in step if its constructor changes.
     */
    @Provides
    fun provideWebParamsProvider(
        abConfigProvider: com.selmetec.youla.network.AbConfigProvider,
        advertisingIdProvider: AdvertisingIdProvider,
        appIdProvider: AppIdProvider,
        authTokenProvider: AuthTokenProvider,
        deviceIdProvider: DeviceIdProvider,
        userAgentProvider: UserAgentProvider,
        apiUrlProvider: ApiUrlProvider,
        locationManager: com.selmetec.youla.location.RxLocationManager
    ): com.selmetec.youla.network.WebParamsProvider = com.selmetec.youla.network.WebParamsProviderImpl(
        abConfigProvider, authTokenProvider, advertisingIdProvider, appIdProvider, deviceIdProvider, userAgentProvider, apiUrlProvider, locationManager
    )
}
