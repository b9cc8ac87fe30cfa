/*
 * Builds MtRewardedAdLoader objects for Dagger from five dependencies: a Context, the common
 * native ad params repository, the params configurator, rewarded video analytics and a
 * SchedulersFactory. create stores one Provider per dependency. Each get call resolves all five in
 * constructor order and passes them to newInstance, which calls the constructor. The repository
 * and configurator are the types that NativeAdParamsCommonRepository_Factory and
 * MtNativeAdParamsConfigurator_Factory produce.
 */
package com.selmetec.youla.nativead.loaders;

import android.content.Context;

import com.selmetec.youla.analitycs.RewardedVideoAnalytics;
import com.selmetec.youla.nativead.data.repository.NativeAdParamsCommonRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier on a dependency. The component must therefore inject
 * the binding qualified that way rather than an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class MtRewardedAdLoader_Factory implements Factory<MtRewardedAdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeAdParamsCommonRepository> repositoryProvider;

  private final Provider<MtNativeAdParamsConfigurator> configuratorProvider;

  private final Provider<RewardedVideoAnalytics> analyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public MtRewardedAdLoader_Factory(Provider<Context> contextProvider,
      Provider<NativeAdParamsCommonRepository> repositoryProvider,
      Provider<MtNativeAdParamsConfigurator> configuratorProvider,
      Provider<RewardedVideoAnalytics> analyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.configuratorProvider = configuratorProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MtRewardedAdLoader get() {
    // No instance is cached, so two get calls build two loaders. Java evaluates the five provider
    // calls left to right before the constructor runs.
    return newInstance(contextProvider.get(), repositoryProvider.get(), configuratorProvider.get(), analyticsProvider.get(), schedulersFactoryProvider.get());
  }

  public static MtRewardedAdLoader_Factory create(Provider<Context> contextProvider,
      Provider<NativeAdParamsCommonRepository> repositoryProvider,
      Provider<MtNativeAdParamsConfigurator> configuratorProvider,
      Provider<RewardedVideoAnalytics> analyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new MtRewardedAdLoader_Factory(contextProvider, repositoryProvider, configuratorProvider, analyticsProvider, schedulersFactoryProvider);
  }

  /**
   * The arguments must stay in this order to match the MtRewardedAdLoader constructor.
   */
  public static MtRewardedAdLoader newInstance(Context context,
      NativeAdParamsCommonRepository repository, MtNativeAdParamsConfigurator configurator,
      RewardedVideoAnalytics analytics, SchedulersFactory schedulersFactory) {
    return new MtRewardedAdLoader(context, repository, configurator, analytics, schedulersFactory);
  }
}
