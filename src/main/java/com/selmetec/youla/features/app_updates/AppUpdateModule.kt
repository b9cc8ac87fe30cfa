/*
 * Dagger module that binds AppUpdaterConfigFactory to AppUpdaterConfigFactoryImpl. The
 * implementation is built from the application and a lambda over the default OkHttpClient
 * provider.
 */
package com.selmetec.youla.features.app_updates

import android.app.Application
import com.selmetec.youla.app_updates.AppUpdaterConfigFactory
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
            @DefaultOkHttpClient okHttpClientProvider: Provider<OkHttpClient>
    ): AppUpdaterConfigFactory =
            AppUpdaterConfigFactoryImpl(application) { okHttpClientProvider.get()  }
}
