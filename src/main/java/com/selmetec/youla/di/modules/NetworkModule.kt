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

    @Provides
    @Singleton
    fun provideApiUrlProvider(): ApiUrlProvider = ApiUrlProvider()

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
        @Volatile
        override var authToken: String = ""
    }

    @Provides
    @Singleton
    fun provideDeviceIdProvider(application: Application): DeviceIdProvider =
        DeviceIdProviderImpl(application)

    @Provides
    @Singleton
    fun provideUserAgentProvider(): UserAgentProvider = UserAgentProviderImpl()

    @Provides
    fun provideTextsApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): TextsApi =
        TextsApi(apiUrlProvider, requestManager)

    @Provides
    fun provideGroupUnarchiveApi(apiUrlProvider: ApiUrlProvider, requestManager: RequestManager): com.selmetec.youla.api.GroupUnarchiveApi =
        com.selmetec.youla.api.GroupUnarchiveApi(apiUrlProvider, requestManager)
}
