/*
 * Assembles MtRewardedAdLoader objects from an application Context, the common native-ad params
 * repository, the params configurator, the rewarded-video analytics and a schedulers factory.
 * create() captures one provider for each, and get() asks every provider for a value and hands
 * them, in the same order, to newInstance(), which calls the constructor. Nothing is cached, so
 * each get() gives a new loader.
 */
package com.selmetec.youla.adverts.impl.internal.domain.rewarded;

import android.content.Context;

import com.selmetec.youla.adverts.impl.internal.analytics.RewardedVideoAnalyticsImpl;
import com.selmetec.youla.adverts.impl.internal.data.NativeAdParamsCommonRepository;
import com.selmetec.youla.adverts.impl.internal.domain.MtNativeAdParamsConfigurator;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class MtRewardedAdLoader_Factory implements Factory<MtRewardedAdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeAdParamsCommonRepository> commonRepositoryProvider;

  private final Provider<MtNativeAdParamsConfigurator> configuratorProvider;

  /**
   * Typed to the concrete RewardedVideoAnalyticsImpl, so the binding graph must be able to supply
   * that class itself rather than an interface.
   */
  private final Provider<RewardedVideoAnalyticsImpl> rewardedVideoAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private MtRewardedAdLoader_Factory(Provider<Context> contextProvider,
      Provider<NativeAdParamsCommonRepository> commonRepositoryProvider,
      Provider<MtNativeAdParamsConfigurator> configuratorProvider,
      Provider<RewardedVideoAnalyticsImpl> rewardedVideoAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.contextProvider = contextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.configuratorProvider = configuratorProvider;
    this.rewardedVideoAnalyticsProvider = rewardedVideoAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MtRewardedAdLoader get() {
    // Providers are called left to right in argument order; an exception from one stops the later
    // calls and no loader is created.
    return newInstance(contextProvider.get(), commonRepositoryProvider.get(), configuratorProvider.get(), rewardedVideoAnalyticsProvider.get(), schedulersFactoryProvider.get());
  }

  public static MtRewardedAdLoader_Factory create(Provider<Context> contextProvider,
      Provider<NativeAdParamsCommonRepository> commonRepositoryProvider,
      Provider<MtNativeAdParamsConfigurator> configuratorProvider,
      Provider<RewardedVideoAnalyticsImpl> rewardedVideoAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new MtRewardedAdLoader_Factory(contextProvider, commonRepositoryProvider, configuratorProvider, rewardedVideoAnalyticsProvider, schedulersFactoryProvider);
  }

  /**
   * Lets callers that already hold the five values build a loader directly; its parameter order
   * matches both get() and the constructor.
   */
  public static MtRewardedAdLoader newInstance(Context context,
      NativeAdParamsCommonRepository commonRepository, MtNativeAdParamsConfigurator configurator,
      RewardedVideoAnalyticsImpl rewardedVideoAnalytics, SchedulersFactory schedulersFactory) {
    return new MtRewardedAdLoader(context, commonRepository, configurator, rewardedVideoAnalytics, schedulersFactory);
  }
}
