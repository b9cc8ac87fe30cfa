/*
 * Dagger module that supplies AppUpdaterConfigFactory from the Application and the
 * DefaultOkHttpClient provider.
 */
package com.selmetec.youla.app_updates

import android.app.Application
import com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import okhttp3.OkHttpClient

@Module
class AppUpdateModule {

    @Provides
    fun provideConfigFactory(
        application: Application,
        @DefaultOkHttpClient okHttpClientProvider: Provider<OkHttpClient>,
    ): AppUpdaterConfigFactory {
        // Passes the method reference provider::get, so the OkHttpClient is fetched only when the
        // lambda is invoked.
        return AppUpdaterConfigFactoryImpl(application, okHttpClientProvider::get)
    }
}
