/*
 * Dagger module that binds each additional-services dependency interface to its implementation in
 * this package. Since every implementation has an @Inject constructor, Dagger can build them
 * itself, and the @Binds methods only say which concrete class satisfies each interface, so no
 * provider bodies are needed.
 */
package com.selmetec.youla.additional_services

import com.selmetec.youla.additional_services.dependencies.AdditionalServicesAnalyticsProvider
import com.selmetec.youla.additional_services.dependencies.AutoAnswersFeatureInfoProvider
import com.selmetec.youla.additional_services.dependencies.ChargedServicesPreloaderProvider
import com.selmetec.youla.additional_services.di.AdditionalServicesActivityModule
import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesExternalRouter

import dagger.Binds
import dagger.Module

/**
 * Including the activity module means any component that installs this module also receives the
 * activity module's bindings.
 */
@Module(includes = [AdditionalServicesActivityModule::class])
interface AdditionalServicesModule {
    @Binds
    fun bindAdditionalServicesExternalRouter(provider: AdditionalServicesExternalRouterImpl): AdditionalServicesExternalRouter

    @Binds
    fun bindAutoAnswersFeatureInfoProvider(provider: AutoAnswersFeatureInfoProviderImpl): AutoAnswersFeatureInfoProvider

    @Binds
    fun bindChargedServicesPreloaderProvider(provider: ChargedServicesPreloaderProviderImpl): ChargedServicesPreloaderProvider

    @Binds
    fun bindAdditionalServicesAnalyticsProviderImpl(provider: AdditionalServicesAnalyticsProviderImpl): AdditionalServicesAnalyticsProvider
}
