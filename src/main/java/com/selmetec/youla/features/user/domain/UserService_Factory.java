/*
 * Assembles UserService objects from six dependencies: the account cache, an auth status provider,
 * the user API, an RxLocationManager and two separate GeoCoderInteractor sources. The factory
 * stores one provider per dependency. get() resolves all six and passes them to the constructor in
 * declaration order, and newInstance() does the same with resolved objects. The Singleton scope is
 * only recorded in the annotation: get() itself builds a new UserService on every call, so any
 * sharing has to come from whatever wraps this factory.
 */
package com.selmetec.youla.features.user.domain;

import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.user.data.UserApi;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserService_Factory implements Factory<UserService> {
  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  /**
   * This provider has the same type as geoCoderInteractorProvider, so the compiler cannot catch
   * the two being swapped. Their position in every parameter list decides which constructor slot
   * each one fills.
   */
  private final Provider<GeoCoderInteractor> secondGeoCoderInteractorProvider;

  private UserService_Factory(Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<UserApi> userApiProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<GeoCoderInteractor> secondGeoCoderInteractorProvider) {
    this.accountCacheProvider = accountCacheProvider;
    this.authStatusProvider = authStatusProvider;
    this.userApiProvider = userApiProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.secondGeoCoderInteractorProvider = secondGeoCoderInteractorProvider;
  }

  @Override
  public UserService get() {
    // Providers are resolved left to right, starting with the account cache. If any of them
    // throws, construction stops before a UserService exists.
    return new UserService(accountCacheProvider.get(), authStatusProvider.get(), userApiProvider.get(), geoCoderInteractorProvider.get(), rxLocationManagerProvider.get(), secondGeoCoderInteractorProvider.get());
  }

  public static UserService_Factory create(Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<UserApi> userApiProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<GeoCoderInteractor> secondGeoCoderInteractorProvider) {
    return new UserService_Factory(accountCacheProvider, authStatusProvider, userApiProvider, geoCoderInteractorProvider, rxLocationManagerProvider, secondGeoCoderInteractorProvider);
  }

  public static UserService newInstance(AccountCache accountCache,
      AuthStatusProvider authStatusProvider, UserApi userApi,
      GeoCoderInteractor geoCoderInteractor, RxLocationManager rxLocationManager,
      GeoCoderInteractor secondGeoCoderInteractor) {
    return new UserService(accountCache, authStatusProvider, userApi, geoCoderInteractor, rxLocationManager, secondGeoCoderInteractor);
  }
}
