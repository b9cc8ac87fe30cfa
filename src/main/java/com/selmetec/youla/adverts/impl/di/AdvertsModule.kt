/*
 * Dagger module that maps each public advertising interface to its internal implementation, so
 * consumers depend only on the interface types. Each @Binds method is abstract and has no body.
 * Dagger generates the wiring, and each parameter type must itself be injectable, for example
 * through an @Inject constructor as in CreditButtonAnalyticsImpl. A second binding for the same
 * interface in one component would make Dagger fail at build time.
 */
package com.selmetec.youla.adverts.impl.di

import com.selmetec.youla.adverts.api.analytics.CreditButtonAnalytics
import com.selmetec.youla.adverts.api.data.AdvertisementParamsApi
import com.selmetec.youla.adverts.api.data.RbAdvertisementApi
import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper
import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper
import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedVideoViewModel
import com.selmetec.youla.adverts.impl.internal.analytics.CreditButtonAnalyticsImpl
import com.selmetec.youla.adverts.impl.internal.data.api.AdvertisementParamsApiImpl
import com.selmetec.youla.adverts.impl.internal.data.api.RbAdvertisementApiImpl
import com.selmetec.youla.adverts.impl.internal.data.mapper.RbAdvertisementMapperImpl
import com.selmetec.youla.adverts.impl.internal.domain.AdChoiceOptionHandlerImpl
import com.selmetec.youla.adverts.impl.internal.domain.manager.NativeAdManagerFactory
import com.selmetec.youla.adverts.impl.internal.domain.rewarded.MtRewardedAdLoader
import com.selmetec.youla.adverts.impl.internal.domain.rewarded.RewardedAdLoader
import com.selmetec.youla.adverts.impl.internal.presentation.RBAdActionsMapperImpl
import com.selmetec.youla.adverts.impl.internal.presentation.mt.MtNativeAdvertDelegateFactoryImpl
import com.selmetec.youla.adverts.impl.internal.presentation.rewarded.RewardedVideoViewModelImpl
import dagger.Binds
import dagger.Module

/**
 * The class is abstract because it only declares bindings. It is internal so its signatures can
 * name the internal implementation classes.
 */
@Module
internal abstract class AdvertsModule {

	@Binds
	internal abstract fun bindRbAdvertisementApiImpl(impl: RbAdvertisementApiImpl): RbAdvertisementApi

	@Binds
	internal abstract fun bindRbAdvertisementMapper(impl: RbAdvertisementMapperImpl): RbAdvertisementMapper

	@Binds
	internal abstract fun bindRBAdActionsMapper(impl: RBAdActionsMapperImpl): RBAdActionsMapper

	/**
	 * The bound type here is the provider interface, so injecting NativeAdManagerFactoryProvider
	 * yields a NativeAdManagerFactory instance.
	 */
	@Binds
	internal abstract fun bindNativeAdManagerFactory(impl: NativeAdManagerFactory): NativeAdManagerFactoryProvider

	@Binds
	internal abstract fun bindAdChoiceOptionHandler(impl: AdChoiceOptionHandlerImpl): AdChoiceOptionHandler

	/**
	 * No scope annotation is set on this binding, so each injection gets whatever scope
	 * RewardedVideoViewModelImpl itself declares.
	 */
	@Binds
	internal abstract fun bindRewardedVideoViewModel(impl: RewardedVideoViewModelImpl): RewardedVideoViewModel

	@Binds
	internal abstract fun bindAdvertisementParamsApi(impl: AdvertisementParamsApiImpl): AdvertisementParamsApi

	@Binds
	internal abstract fun bindMtNativeAdvertDelegateFactory(impl: MtNativeAdvertDelegateFactoryImpl): MtNativeAdvertDelegateFactory

	@Binds
	internal abstract fun bindCreditButtonAnalytics(impl: CreditButtonAnalyticsImpl): CreditButtonAnalytics

	/**
	 * Anything asking for RewardedAdLoader receives MtRewardedAdLoader. Swapping the loader means
	 * changing only this binding.
	 */
	@Binds
	internal abstract fun bindMtRewardedAdLoader(impl: MtRewardedAdLoader): RewardedAdLoader
}
