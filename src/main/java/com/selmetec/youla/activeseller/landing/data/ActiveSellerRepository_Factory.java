/*
 * Assembles ActiveSellerRepository from three dependencies: the API, the mapper and the status
 * checker. Each comes from its own provider, and get() resolves all three in turn before calling
 * the constructor through newInstance. The factory stores only providers, so every get() builds a
 * new repository.
 */
package com.selmetec.youla.activeseller.landing.data;

import com.selmetec.youla.activeseller.landing.domain.alert_checker.ActiveSellerStatusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerRepository_Factory implements Factory<ActiveSellerRepository> {
  /**
   * The three providers are stored unresolved, so building the factory does not yet create any
   * dependency.
   */
  private final Provider<ActiveSellerApi> apiProvider;

  private final Provider<ActiveSellerMapper> mapperProvider;

  private final Provider<ActiveSellerStatusChecker> checkerProvider;

  public ActiveSellerRepository_Factory(Provider<ActiveSellerApi> apiProvider,
      Provider<ActiveSellerMapper> mapperProvider,
      Provider<ActiveSellerStatusChecker> checkerProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public ActiveSellerRepository get() {
    // Java evaluates arguments left to right, so the API is resolved first, then the mapper, then
    // the checker. If one provider throws, the later ones are never called and no repository is
    // built.
    return newInstance(apiProvider.get(), mapperProvider.get(), checkerProvider.get());
  }

  public static ActiveSellerRepository_Factory create(Provider<ActiveSellerApi> apiProvider,
      Provider<ActiveSellerMapper> mapperProvider,
      Provider<ActiveSellerStatusChecker> checkerProvider) {
    // Order of arguments must match the constructor: api, mapper, checker.
    return new ActiveSellerRepository_Factory(apiProvider, mapperProvider, checkerProvider);
  }

  public static ActiveSellerRepository newInstance(ActiveSellerApi api, ActiveSellerMapper mapper,
      ActiveSellerStatusChecker checker) {
    // Direct construction when all three dependencies are already at hand.
    return new ActiveSellerRepository(api, mapper, checker);
  }
}
