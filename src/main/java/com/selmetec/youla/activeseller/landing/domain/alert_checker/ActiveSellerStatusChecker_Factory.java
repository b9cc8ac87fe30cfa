/*
 * Supplies ActiveSellerStatusChecker objects built around an ActiveSellerApi. The class carries
 * javax.inject.Singleton scope metadata, yet get builds a new checker on every call. Keeping a
 * single instance is therefore not done here, and depends on how this factory is wrapped where it
 * is used.
 */
package com.selmetec.youla.activeseller.landing.domain.alert_checker;

import com.selmetec.youla.activeseller.landing.data.ActiveSellerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerStatusChecker_Factory implements Factory<ActiveSellerStatusChecker> {
  private final Provider<ActiveSellerApi> apiProvider;

  public ActiveSellerStatusChecker_Factory(Provider<ActiveSellerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveSellerStatusChecker get() {
    // The API is fetched from its provider on each call, before the checker is constructed.
    return newInstance(apiProvider.get());
  }

  public static ActiveSellerStatusChecker_Factory create(Provider<ActiveSellerApi> apiProvider) {
    return new ActiveSellerStatusChecker_Factory(apiProvider);
  }

  public static ActiveSellerStatusChecker newInstance(ActiveSellerApi api) {
    return new ActiveSellerStatusChecker(api);
  }
}
