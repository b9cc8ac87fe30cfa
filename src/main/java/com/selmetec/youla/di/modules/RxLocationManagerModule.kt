/*
 * Exposes one RxLocationManager per component, taken from RxLocationManagerProvider.get();
 * @Singleton keeps later injections from calling get() again.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.RxLocationManagerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RxLocationManagerModule {

    @Provides
    @Singleton
    fun provideRxLocationManager(provider: RxLocationManagerProvider): RxLocationManager {
        return provider.get()
    }


}
