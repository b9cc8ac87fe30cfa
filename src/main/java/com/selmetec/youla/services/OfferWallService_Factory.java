/*
 * Supplies OfferWallService for Dagger from current-user info and an A/B config provider; get()
 * resolves both and forwards them to newInstance. The Singleton entry in the scope metadata is for
 * the component, while this class itself builds a new service on every get().
 */
package com.selmetec.youla.services;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OfferWallService_Factory implements Factory<OfferWallService> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public OfferWallService_Factory(Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.abConfigProvider = abConfigProvider;
  }

  /**
   * Because resolution happens at get() time, the service receives whatever user-info and config
   * objects the bindings return at that moment.
   */
  @Override
  public OfferWallService get() {
    return newInstance(currentUserInfoProvider.get(), abConfigProvider.get());
  }

  public static OfferWallService_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new OfferWallService_Factory(currentUserInfoProvider, abConfigProvider);
  }

  public static OfferWallService newInstance(CurrentUserInfoProvider currentUserInfoProvider,
      AbConfigProvider abConfigProvider) {
    return new OfferWallService(currentUserInfoProvider, abConfigProvider);
  }
}
