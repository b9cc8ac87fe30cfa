package com.selmetec.youla.services;

import com.selmetec.youla.api.UserApi;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.repository.cache.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserService_Factory implements Factory<UserService> {
  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  /**
   * This is a second provider of the same GeoCoderInteractor type, kept separate from
   * geoCoderInteractorProvider and passed in the last slot.
   */
  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider2;

  public UserService_Factory(Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<UserApi> userApiProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider2) {
    this.accountCacheProvider = accountCacheProvider;
    this.authStatusProvider = authStatusProvider;
    this.userApiProvider = userApiProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.geoCoderInteractorProvider2 = geoCoderInteractorProvider2;
  }

  @Override
  public UserService get() {
    // The two GeoCoderInteractor providers share a type. Swapping them here would still compile
    // while handing each instance to the other constructor slot.
    return newInstance(accountCacheProvider.get(), authStatusProvider.get(), userApiProvider.get(), geoCoderInteractorProvider.get(), rxLocationManagerProvider.get(), geoCoderInteractorProvider2.get());
  }

  public static UserService_Factory create(Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<UserApi> userApiProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider2) {
    return new UserService_Factory(accountCacheProvider, authStatusProvider, userApiProvider, geoCoderInteractorProvider, rxLocationManagerProvider, geoCoderInteractorProvider2);
  }

  /**
   * The fourth argument feeds the constructor's fourth parameter and the sixth feeds its sixth, so
   * keep the two GeoCoderInteractor values in this order. Singleton scope is metadata only; both
   * this method and get() always create a new UserService.
   */
  public static UserService newInstance(AccountCache accountCache,
      AuthStatusProvider authStatusProvider, UserApi userApi,
      GeoCoderInteractor geoCoderInteractor, RxLocationManager rxLocationManager,
      GeoCoderInteractor otherGeoCoderInteractor) {
    return new UserService(accountCache, authStatusProvider, userApi, geoCoderInteractor, rxLocationManager, otherGeoCoderInteractor);
  }
}
