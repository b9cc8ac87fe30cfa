/*
 * Generates Dagger Android injectors for the three store messaging services. This lets each
 * service have its fields injected after the framework creates it, rather than through a
 * constructor.
 */
package com.selmetec.youla.di

import com.selmetec.youla.service.GoogleMessagingService
import com.selmetec.youla.service.HuaweiMessagingService
import com.selmetec.youla.service.RuStoreMessagingService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreServiceModule {

    @ContributesAndroidInjector
    abstract fun contributeGoogleMessagingService(): GoogleMessagingService

    @ContributesAndroidInjector
    abstract fun contributeHuaweiMessagingService(): HuaweiMessagingService

    @ContributesAndroidInjector
    abstract fun contributeRuStoreMessagingService(): RuStoreMessagingService
}
