/*
 * Assembles a UserService from nine dependencies via ServicesModule.provideUserService. The
 * dependencies include an account cache, a user API, shared preferences, a location cache, a
 * location manager, an account manager and two GeoCoderInteractor values. The factory holds
 * providers only and resolves all of them each time get runs. It then delegates to the static
 * provideUserService, which forbids a null result. Because two parameters share the
 * GeoCoderInteractor type, only their position decides which provider feeds which module
 * parameter.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.selmetec.youla.api.UserApi;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.location.LocationCache;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.cache.AccountCache;
import com.selmetec.youla.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServicesModule module;

  private final Provider<Application> appProvider;

  /**
   * Supplies the AccountCache, which reaches the module as its userCache argument.
   */
  private final Provider<AccountCache> userCacheProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<LocationCache> locationCacheProvider;

  /**
   * First of the two GeoCoderInteractor providers; it becomes the geoCoderWrapper argument.
   * Swapping it with geoCoderInteractorProvider would still compile but would feed the module the
   * other instance.
   */
  private final Provider<GeoCoderInteractor> geoCoderWrapperProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  /**
   * Second GeoCoderInteractor provider; it becomes the geoCoderInteractor argument, placed after
   * the location manager. The two slots receive whatever their own providers return, which may or
   * may not be the same object.
   */
  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public ServicesModule_ProvideUserServiceFactory(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<AccountCache> userCacheProvider,
      Provider<UserApi> userApiProvider,
      Provider<SharedPreferences> spProvider,
      Provider<LocationCache> locationCacheProvider,
      Provider<GeoCoderInteractor> geoCoderWrapperProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userCacheProvider = userCacheProvider;
    this.userApiProvider = userApiProvider;
    this.spProvider = spProvider;
    this.locationCacheProvider = locationCacheProvider;
    this.geoCoderWrapperProvider = geoCoderWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  @Override
  public UserService get() {
    // All nine providers are queried on every call, in this order and including both
    // GeoCoderInteractor ones. The factory itself stores no UserService.
    return provideUserService(
        module,
        appProvider.get(),
        userCacheProvider.get(),
        userApiProvider.get(),
        spProvider.get(),
        locationCacheProvider.get(),
        geoCoderWrapperProvider.get(),
        locationManagerProvider.get(),
        geoCoderInteractorProvider.get(),
        yAccountManagerProvider.get());
  }

  public static ServicesModule_ProvideUserServiceFactory create(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<AccountCache> userCacheProvider,
      Provider<UserApi> userApiProvider,
      Provider<SharedPreferences> spProvider,
      Provider<LocationCache> locationCacheProvider,
      Provider<GeoCoderInteractor> geoCoderWrapperProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    // The argument order must match the constructor exactly; with two GeoCoderInteractor
    // providers, a mix-up would not be caught by the compiler.
    return new ServicesModule_ProvideUserServiceFactory(
        module,
        appProvider,
        userCacheProvider,
        userApiProvider,
        spProvider,
        locationCacheProvider,
        geoCoderWrapperProvider,
        locationManagerProvider,
        geoCoderInteractorProvider,
        yAccountManagerProvider);
  }

  public static UserService provideUserService(
      ServicesModule instance,
      Application app,
      AccountCache userCache,
      UserApi userApi,
      SharedPreferences sp,
      LocationCache locationCache,
      GeoCoderInteractor geoCoderWrapper,
      RxLocationManager locationManager,
      GeoCoderInteractor geoCoderInteractor,
      YAccountManager yAccountManager) {
    // The module receives the dependencies positionally. A null return makes checkNotNull throw
    // NullPointerException with this message instead of handing null to injected classes.
    return Preconditions.checkNotNull(
        instance.provideUserService(
            app,
            userCache,
            userApi,
            sp,
            locationCache,
            geoCoderWrapper,
            locationManager,
            geoCoderInteractor,
            yAccountManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
