/*
 * Builds the app's network stack for Dagger: one default OkHttp client, three clients derived from
 * it, Apollo GraphQL clients, REST request managers and the API objects that use them. The default
 * client gets timeouts, an event listener factory, whatever the configurator adds, and an SSL
 * interceptor. The API, image and Apollo clients are copies made with newBuilder() that add their
 * own interceptors, plus debug ones in debuggable builds. Request managers wrap the API or image
 * client, and the Apollo clients wrap the Apollo OkHttp client. The same identity and header
 * providers feed GQRequestInterceptor, AppDataInterceptorImpl and WebParamsProviderImpl.
 */
package com.selmetec.youla.di.modules.network

import android.app.Application
import android.content.Context

import com.selmetec.youla.api.BoostApi
import com.selmetec.youla.api.VasApi
import com.selmetec.youla.base.graphql.ApolloClientProvider
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.performance.PerformanceOkhttpEventListenerFactory
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.AppIdProvider
import com.selmetec.youla.data.network.providers.AuthTokenProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.data.network.providers.HeaderJsonProvider
import com.selmetec.youla.data.network.providers.LocationProvider
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.data.network.providers.UserAgentProvider
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.di.qualifier.CachedQualifier
import com.selmetec.youla.di.qualifier.ExternalRequestManager
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.di.qualifier.ImageUploadRequestManager
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.features.counter.data.CountersApi
import com.selmetec.youla.features.network.AppDataInterceptorImpl
import com.selmetec.youla.features.network.DebugGqlProxyInterceptor
import com.selmetec.youla.features.network.DebugProxyInterceptor
import com.selmetec.youla.features.network.DummyAppDataInterceptor
import com.selmetec.youla.features.network.HttpLoggingInterceptor
import com.selmetec.youla.features.network.RequestInterceptor
import com.selmetec.youla.features.network.gq.GQRequestInterceptor
import com.selmetec.youla.features.network.gq.GQResponseHandlerFactory
import com.selmetec.youla.features.network.providers.AuthTokenProviderImpl
import com.selmetec.youla.features.network.providers.HeaderJsonProviderImpl
import com.selmetec.youla.features.network.providers.MyTargetParamsProviderImpl
import com.selmetec.youla.features.network.ssl.SslConnectionInterceptor
import com.selmetec.youla.features.product.add_product.data.PriceCommissionApi
import com.selmetec.youla.features.recommended_list.data.RecommendedProductsApi
import com.selmetec.youla.features.vas.BoostRepository
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.dependencies.OkHttpConfigurator
import com.selmetec.youla.network.di.dualifier.ApiOkHttpClient
import com.selmetec.youla.network.di.dualifier.ApolloOkHttpClient
import com.selmetec.youla.network.di.dualifier.ApolloRequestInterceptor
import com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient
import com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.webview.domain.WebParamsProvider
import com.selmetec.youla.webview.domain.WebParamsProviderImpl
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Provider
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
class NetworkModule {

	/**
	 * Uses the same Apollo OkHttp client and GraphQL endpoint as provideApolloClient; the only
	 * difference is provideCached instead of provide, and the result is bound under
	 * CachedQualifier.
	 */
	@CachedQualifier
	@Provides
	@Singleton
	fun provideStoreApolloClient(
		@ApolloOkHttpClient okHttpClient: OkHttpClient,
		apiUrlProvider: ApiUrlProvider
	): ApolloClient {
		return ApolloClientProvider.provideCached(okHttpClient, apiUrlProvider.gqEndpoint)
	}

	@ApiOkHttpClient
	@Provides
	@Singleton
	fun provideApiOkHttpClient(
		@DefaultOkHttpClient okHttpClient: OkHttpClient,
		app: Application,
		apiUrlProvider: ApiUrlProvider,
		requestInterceptor: RequestInterceptor
	): OkHttpClient {
		// newBuilder() starts from the default client's settings, so the SSL interceptor comes
		// first, then the debug interceptors, then requestInterceptor. Because application
		// interceptors run in the order they were added, the logging interceptor sees each request
		// before requestInterceptor changes it.
		return okHttpClient.newBuilder()
			.addDebugInterceptors(app.applicationContext, apiUrlProvider)
			.addInterceptor(requestInterceptor)
			.build()
	}

	/**
	 * Not a singleton, so each injection builds a new client from the singleton default one.
	 */
	@Provides
	@ImagesOkHttpClient
	fun provideImagesOkHttpClient(
		@DefaultOkHttpClient okHttpClient: OkHttpClient,
		app: Application,
		apiUrlProvider: ApiUrlProvider,
		timeOutConfig: CompositeNetworkTimeOutConfig,
	): OkHttpClient {
		// Only the connect and read timeouts are replaced; the write timeout stays at the default
		// value. For example, an image connect timeout of 30 gives a 30-second connect limit for
		// image calls only.
		return okHttpClient.newBuilder()
			.connectTimeout(
				timeOutConfig.image.connectTimeOutInSeconds, TimeUnit.SECONDS)
			.readTimeout(
				timeOutConfig.image.readTimeOutInSeconds, TimeUnit.SECONDS)
			.addDebugInterceptors(context = app.applicationContext, apiUrlProvider = apiUrlProvider)
			.build()
	}

	@Provides
	@Singleton
	@DefaultOkHttpClient
	fun provideDefaultOkHttpClient(
		@DefaultOkHttpClient okHttpConfigurator: OkHttpConfigurator,
		lfp: Provider<PerformanceOkhttpEventListenerFactory>,
		timeOutConfig: CompositeNetworkTimeOutConfig,
		sslConnectionInterceptor: SslConnectionInterceptor
	): OkHttpClient {
		// lfp.get() is called once here, so the client keeps a single event listener factory for
		// its whole life.
		val builder = OkHttpClient.Builder().eventListenerFactory(lfp.get())
			.connectTimeout(timeOutConfig.default.connectTimeOutInSeconds, TimeUnit.SECONDS)
			.readTimeout(timeOutConfig.default.readTimeOutInSeconds, TimeUnit.SECONDS)
			.writeTimeout(timeOutConfig.default.writeTimeOutInSeconds, TimeUnit.SECONDS)

		// The configurator runs before the SSL interceptor is added, so anything it adds to the
		// builder comes ahead of that interceptor in the chain.
		okHttpConfigurator.configure(builder)

		return builder
			.addInterceptor(sslConnectionInterceptor)
			.build()
	}

	/**
	 * RxLocationManager is bound directly as the LocationProvider; the request managers below ask
	 * for RxLocationManager itself.
	 */
	@Provides
	fun provideLocationProvider(rxLocationManager: RxLocationManager): LocationProvider {
		return rxLocationManager;
	}

	@Provides
	fun provideRecommendationListApi(
		apiUrlProvider: ApiUrlProvider,
		requestManager: RequestManager
	) = RecommendedProductsApi(apiUrlProvider, requestManager)

	@Provides
	fun provideBoostApi(
		urlProvider: ApiUrlProvider,
		rm: RequestManager
	): BoostApi {
		return BoostRepository(urlProvider, rm)
	}

	@Provides
	fun providePriceCommissionApi(
		apiUrlProvider: ApiUrlProvider,
		requestManager: RequestManager
	) = PriceCommissionApi(apiUrlProvider, requestManager)

	/**
	 * Unlike the other API objects here, which are built again on each injection, VasApi is a
	 * singleton.
	 */
	@Singleton
	@Provides
	fun provideVasApi(
		apiUrlProvider: ApiUrlProvider,
		requestManager: RequestManager,
	): VasApi {
		return VasApi(apiUrlProvider, requestManager)
	}

	@ApolloOkHttpClient
	@Provides
	@Singleton
	fun provideApolloOkHttpClient(
		@ApolloRequestInterceptor
		interceptor: Interceptor,
		@DefaultOkHttpClient
		okHttpClient: OkHttpClient,
		application: Application,
		apiUrlProvider: ApiUrlProvider,
	): OkHttpClient {
		// Here the GraphQL request interceptor is added before the debug interceptors, so in
		// debuggable builds logging sees the headers it adds. The API client uses the opposite
		// order.
		return okHttpClient.newBuilder()
			.addInterceptor(interceptor)
			.addDebugInterceptors(application.applicationContext, apiUrlProvider)
			.build()
	}

	@Provides
	@Singleton
	fun provideApolloClient(@ApolloOkHttpClient okHttpClient: OkHttpClient, apiUrlProvider: ApiUrlProvider): ApolloClient {
		return ApolloClientProvider.provide(okHttpClient, apiUrlProvider.gqEndpoint)
	}

	/**
	 * Not a singleton; a new GQRequestInterceptor is built for each injection, but the Apollo
	 * client that uses it is a singleton, so it is built only once for that client.
	 */
	@ApolloRequestInterceptor
	@Provides
	fun provideApolloRequestInterceptor(
		abConfigProvider: AbConfigProvider,
		advertisingIdProvider: AdvertisingIdProvider,
		appIdProvider: AppIdProvider,
		authTokenProvider: AuthTokenProvider,
		deviceIdProvider: DeviceIdProvider,
		userAgentProvider: UserAgentProvider,
		locationProvider: LocationProvider,
		headerJsonProvider: HeaderJsonProvider,
		schedulersFactory: SchedulersFactory,
		dateFormatter: DateTimeFormatter,
	): Interceptor =
			GQRequestInterceptor(
				abConfigProvider,
				advertisingIdProvider,
				appIdProvider,
				authTokenProvider,
				deviceIdProvider,
				userAgentProvider,
				locationProvider,
				headerJsonProvider,
				schedulersFactory,
				dateFormatter,
			)

	/**
	 * The OkHttp client comes in as a Provider rather than an instance, so it is not built when
	 * RequestManager is constructed; RequestManager decides when to get it.
	 */
	@Provides
	@Singleton
	fun provideRequestManager(
		advertisingIdProvider: AdvertisingIdProvider,
		appIdProvider: AppIdProvider,
		authTokenProvider: AuthTokenProvider,
		deviceIdProvider: DeviceIdProvider,
		gson: Gson,
		@ApiOkHttpClient okHttpClient: Provider<OkHttpClient>,
		locationManager: RxLocationManager,
		userAgentProvider: UserAgentProvider,
		headerJsonProvider: HeaderJsonProvider,
	): RequestManager = RequestManager(
		AppDataInterceptorImpl(
			advertisingIdProvider,
			appIdProvider,
			authTokenProvider,
			deviceIdProvider,
			userAgentProvider,
			headerJsonProvider,
			locationManager,
		),
		gson,
		okHttpClient
	)

	/**
	 * Uses DummyAppDataInterceptor instead of AppDataInterceptorImpl, so none of the identity
	 * providers are involved. It still uses the API client, so requestInterceptor and the debug
	 * interceptors still run.
	 */
	@ExternalRequestManager
	@Provides
	@Singleton
	fun provideExternalRequestManager(
		gson: Gson,
		@ApiOkHttpClient okHttpClient: Provider<OkHttpClient>
	): RequestManager = RequestManager(DummyAppDataInterceptor(), gson, okHttpClient)

	/**
	 * Built the same way as provideRequestManager, except that it uses the image client with its
	 * own timeouts. It is not a singleton.
	 */
	@ImageUploadRequestManager
	@Provides
	fun provideImageUploadRequestManager(
		advertisingIdProvider: AdvertisingIdProvider,
		appIdProvider: AppIdProvider,
		authTokenProvider: AuthTokenProvider,
		deviceIdProvider: DeviceIdProvider,
		gson: Gson,
		@ImagesOkHttpClient okHttpClient: Provider<OkHttpClient>,
		locationManager: RxLocationManager,
		userAgentProvider: UserAgentProvider,
		headerJsonProvider: HeaderJsonProvider,
	): RequestManager = RequestManager(
		AppDataInterceptorImpl(
			advertisingIdProvider,
			appIdProvider,
			authTokenProvider,
			deviceIdProvider,
			userAgentProvider,
			headerJsonProvider,
			locationManager,
		),
		gson,
		okHttpClient
	)

	/**
	 * Both handlers come from one factory and are chosen by a string key. The Feed handler uses
	 * "default_handler" and the Store handler uses "store_handler".
	 */
	@Provides
	@StoreQualifier
	fun provideApolloStoreErrorHandler(
		apolloErrorHandlerFactory: GQResponseHandlerFactory
	): ApolloResponseHandler = apolloErrorHandlerFactory.get("store_handler")

	@Provides
	@Feed
	fun provideApolloFeedErrorHandler(
		apolloErrorHandlerFactory: GQResponseHandlerFactory
	): ApolloResponseHandler = apolloErrorHandlerFactory.get("default_handler")

	@Provides
	@Singleton
	fun provideAuthTokenProvider(accountCache: AccountCache): AuthTokenProvider {
		// Copies the token that accountCache holds when the singleton is first created. Later
		// changes in AccountCache are not read again here.
		return AuthTokenProviderImpl().apply {
			authToken = accountCache.authToken
		}
	}

	@Provides
	@Singleton
	fun provideWebParamsProvider(
		abConfigProvider: AbConfigProvider,
		advertisingIdProvider: AdvertisingIdProvider,
		appIdProvider: AppIdProvider,
		authTokenProvider: AuthTokenProvider,
		deviceIdProvider: DeviceIdProvider,
		userAgentProvider: UserAgentProvider,
		apiUrlProvider: ApiUrlProvider,
		headerJsonProvider: HeaderJsonProvider,
		locationManager: RxLocationManager
	): WebParamsProvider {
		// The arguments are positional and in a different order from this method's parameters
		// (authTokenProvider comes second), so they must follow WebParamsProviderImpl's
		// constructor order.
		return WebParamsProviderImpl(
			abConfigProvider,
			authTokenProvider,
			advertisingIdProvider,
			appIdProvider,
			deviceIdProvider,
			userAgentProvider,
			apiUrlProvider,
			headerJsonProvider,
			locationManager
		)
	}

	@Provides
	@Singleton
	fun provideHeaderJsonProviderImpl(application: Application): HeaderJsonProviderImpl {
		// Gets the application context, not an activity context, so this singleton does not hold
		// on to any screen.
		return HeaderJsonProviderImpl(application.applicationContext)
	}

	// Logging and debug proxy interceptors are only added in debuggable builds
	private fun OkHttpClient.Builder.addDebugInterceptors(
		context: Context,
		apiUrlProvider: ApiUrlProvider
	): OkHttpClient.Builder {
		// All three interceptors are added in this order: logging, the debug proxy, then the
		// GraphQL debug proxy.
		if (context.isDebuggableBuild()) {
			addInterceptor(HttpLoggingInterceptor())
				.addInterceptor(DebugProxyInterceptor(context))
				.addInterceptor(DebugGqlProxyInterceptor(context, apiUrlProvider))
		}
		return this
	}

    @Provides
    @Singleton
	fun provideMyTargetParamsProvider(
		app: Application,
		yExecutors: YExecutors,
	): MyTargetParamsProvider {
		// The instance is returned straight away. Reading encoded is handed to yExecutors.doWork,
		// and its value is thrown away, so that read happens through the executor instead of in
		// the caller.
		val myTargetParamsProviderImpl = MyTargetParamsProviderImpl(app.applicationContext)
		yExecutors.doWork {
			myTargetParamsProviderImpl
				.encoded
		}
		return myTargetParamsProviderImpl
	}

	/**
	 * Not a singleton; each injection creates a new CountersApi on the shared singleton
	 * RequestManager.
	 */
	@Provides
	fun provideCountersApi(
		apiUrlProvider: ApiUrlProvider,
		requestManager: RequestManager,
	): CountersApi {
		return CountersApi(apiUrlProvider, requestManager)
	}
}
