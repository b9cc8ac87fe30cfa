/*
 * Tells Dagger which implementation in this package backs each dependency interface that the
 * additional-services feature asks for, and pulls in that feature's
 * AdditionalServicesActivityModule.
 */
package com.selmetec.youla.features.additional_services

import com.selmetec.youla.additional_services.dependencies.AdditionalServicesAnalyticsProvider
import com.selmetec.youla.additional_services.dependencies.AutoAnswersFeatureInfoProvider
import com.selmetec.youla.additional_services.dependencies.ChargedServicesPreloaderProvider
import com.selmetec.youla.additional_services.di.AdditionalServicesActivityModule
import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesExternalRouter

import dagger.Binds

@dagger.Module(includes = [AdditionalServicesActivityModule::class])
interface AdditionalServicesModule {

	@Binds
	fun bindAdditionalServicesAnalyticsProviderImpl(provider: AdditionalServicesAnalyticsProviderImpl): AdditionalServicesAnalyticsProvider

	@Binds
	fun bindAdditionalServicesExternalRouter(provider: AdditionalServicesExternalRouterImpl): AdditionalServicesExternalRouter

	@Binds
	fun bindAutoAnswersFeatureInfoProvider(provider: AutoAnswersFeatureInfoProviderImpl): AutoAnswersFeatureInfoProvider

	@Binds
	fun bindChargedServicesPreloaderProvider(provider: ChargedServicesPreloaderProviderImpl): ChargedServicesPreloaderProvider
}
