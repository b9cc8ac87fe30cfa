/*
 * Assembles a NativeAdManagerFactory from six dependencies: an application Context, the placement
 * factory, an analytics delegate factory, the ad-params configurator, the common params repository
 * and a schedulers factory. create() stores one provider per dependency, and get() pulls a value
 * from each provider and passes them through newInstance() to the constructor. The factory keeps
 * no built object, so every get() yields a new NativeAdManagerFactory.
 */
package com.selmetec.youla.adverts.impl.internal.domain.manager;

import android.content.Context;

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory;
import com.selmetec.youla.adverts.impl.internal.data.NativeAdParamsCommonRepository;
import com.selmetec.youla.adverts.impl.internal.domain.MtNativeAdParamsConfigurator;
import com.selmetec.youla.adverts.impl.internal.domain.placement.AdPlacementFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class NativeAdManagerFactory_Factory implements Factory<NativeAdManagerFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AdPlacementFactory> adPlacementFactoryProvider;

  private final Provider<NativeAdAnalyticDelegateFactory> analyticDelegateFactoryProvider;

  private final Provider<MtNativeAdParamsConfigurator> configuratorProvider;

  private final Provider<NativeAdParamsCommonRepository> commonRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private so that instances come only from create(), which keeps the six providers in a fixed
   * order.
   */
  private NativeAdManagerFactory_Factory(Provider<Context> contextProvider,
      Provider<AdPlacementFactory> adPlacementFactoryProvider,
      Provider<NativeAdAnalyticDelegateFactory> analyticDelegateFactoryProvider,
      Provider<MtNativeAdParamsConfigurator> configuratorProvider,
      Provider<NativeAdParamsCommonRepository> commonRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.contextProvider = contextProvider;
    this.adPlacementFactoryProvider = adPlacementFactoryProvider;
    this.analyticDelegateFactoryProvider = analyticDelegateFactoryProvider;
    this.configuratorProvider = configuratorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public NativeAdManagerFactory get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; if one
    // throws, the later ones are not asked and no manager is built.
    return newInstance(contextProvider.get(), adPlacementFactoryProvider.get(), analyticDelegateFactoryProvider.get(), configuratorProvider.get(), commonRepositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static NativeAdManagerFactory_Factory create(Provider<Context> contextProvider,
      Provider<AdPlacementFactory> adPlacementFactoryProvider,
      Provider<NativeAdAnalyticDelegateFactory> analyticDelegateFactoryProvider,
      Provider<MtNativeAdParamsConfigurator> configuratorProvider,
      Provider<NativeAdParamsCommonRepository> commonRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new NativeAdManagerFactory_Factory(contextProvider, adPlacementFactoryProvider, analyticDelegateFactoryProvider, configuratorProvider, commonRepositoryProvider, schedulersFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all six values; the argument order
   * mirrors the constructor's, and get() relies on it matching the provider order.
   */
  public static NativeAdManagerFactory newInstance(Context context,
      AdPlacementFactory adPlacementFactory, NativeAdAnalyticDelegateFactory analyticsDelegateFactory,
      MtNativeAdParamsConfigurator configurator, NativeAdParamsCommonRepository commonRepository,
      SchedulersFactory schedulersFactory) {
    return new NativeAdManagerFactory(context, adPlacementFactory, analyticsDelegateFactory, configurator, commonRepository, schedulersFactory);
  }
}
