/*
 * Builds UserService for Dagger from eight dependencies: shared preferences, an account cache, the
 * user API, a location cache, two GeoCoderInteractor slots, an Rx location manager and an account
 * manager. get() pulls each provider in field order, and newInstance passes the results to the
 * UserService constructor in that same order. Singleton scope is recorded only as metadata, and
 * the factory keeps no instance of its own.
 */
package com.selmetec.youla.services;

import android.content.SharedPreferences;

import com.selmetec.youla.api.UserApi;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.location.LocationCache;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.YAccountManager;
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
  /**
   * Carries no qualifier, so it binds to the graph's single unqualified SharedPreferences binding.
   */
  private final Provider<SharedPreferences> storeProvider;

  private final Provider<AccountCache> userCacheProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<LocationCache> locationCacheProvider;

  /**
   * This field and geoCoderInteractorProvider both have the type GeoCoderInteractor with no
   * qualifier, so both read the same binding; the two constructor arguments are the same object
   * only if that binding is scoped.
   */
  private final Provider<GeoCoderInteractor> geoCoderProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public UserService_Factory(Provider<SharedPreferences> storeProvider,
      Provider<AccountCache> userCacheProvider, Provider<UserApi> userApiProvider,
      Provider<LocationCache> locationCacheProvider, Provider<GeoCoderInteractor> geoCoderProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    this.storeProvider = storeProvider;
    this.userCacheProvider = userCacheProvider;
    this.userApiProvider = userApiProvider;
    this.locationCacheProvider = locationCacheProvider;
    this.geoCoderProvider = geoCoderProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  /**
   * Two of these arguments share a type, so swapping geoCoder and geoCoderInteractor here or in
   * newInstance would still compile; their positions have to track the constructor by hand.
   */
  @Override
  public UserService get() {
    return newInstance(storeProvider.get(), userCacheProvider.get(), userApiProvider.get(), locationCacheProvider.get(), geoCoderProvider.get(), locationManagerProvider.get(), geoCoderInteractorProvider.get(), yAccountManagerProvider.get());
  }

  public static UserService_Factory create(Provider<SharedPreferences> storeProvider,
      Provider<AccountCache> userCacheProvider, Provider<UserApi> userApiProvider,
      Provider<LocationCache> locationCacheProvider, Provider<GeoCoderInteractor> geoCoderProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    return new UserService_Factory(storeProvider, userCacheProvider, userApiProvider, locationCacheProvider, geoCoderProvider, locationManagerProvider, geoCoderInteractorProvider, yAccountManagerProvider);
  }

  /**
   * Takes already-resolved objects and runs no null or identity checks before calling the
   * constructor.
   */
  public static UserService newInstance(SharedPreferences store, AccountCache userCache,
      UserApi userApi, LocationCache locationCache, GeoCoderInteractor geoCoder,
      RxLocationManager locationManager, GeoCoderInteractor geoCoderInteractor,
      YAccountManager yAccountManager) {
    return new UserService(store, userCache, userApi, locationCache, geoCoder, locationManager, geoCoderInteractor, yAccountManager);
  }
}
