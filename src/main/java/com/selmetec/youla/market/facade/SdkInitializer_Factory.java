/*
 * Creates SdkInitializer objects from three providers: the market SDK provider, the push token
 * interactor and the performance manager. get resolves all three at once and hands them to
 * newInstance, which calls the SdkInitializer constructor. create is a static alternative to the
 * constructor. The factory holds no state beyond the three providers and caches nothing, so each
 * get yields a new initializer with freshly obtained dependencies.
 */
package com.selmetec.youla.market.facade;

import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor;
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider;
import com.selmetec.youla.performance.PerformanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkInitializer_Factory implements Factory<SdkInitializer> {
  private final Provider<MarketSdkProvider> marketSdkProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  public SdkInitializer_Factory(Provider<MarketSdkProvider> marketSdkProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    this.marketSdkProvider = marketSdkProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public SdkInitializer get() {
    // Java evaluates these arguments left to right, so the SDK provider is obtained first and the
    // performance manager last. The order must also match the parameters of newInstance.
    return newInstance(marketSdkProvider.get(), pushTokenInteractorProvider.get(), performanceManagerProvider.get());
  }

  public static SdkInitializer_Factory create(Provider<MarketSdkProvider> marketSdkProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    return new SdkInitializer_Factory(marketSdkProvider, pushTokenInteractorProvider, performanceManagerProvider);
  }

  public static SdkInitializer newInstance(MarketSdkProvider marketSdkProvider,
      PushTokenInteractor pushTokenInteractor, PerformanceManager performanceManager) {
    return new SdkInitializer(marketSdkProvider, pushTokenInteractor, performanceManager);
  }
}
