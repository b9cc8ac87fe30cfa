/*
 * Dagger factory for CategoriesAdInteractor. It keeps one provider for each of the four
 * constructor arguments (AbConfigProvider, RbAdvertisementApi, MyTargetParamsProvider and
 * CurrentUserInfoProvider). On every get() it resolves all four and passes them to newInstance, so
 * each call yields a new interactor. create() is how a component obtains the factory; newInstance
 * builds an interactor directly from ready-made arguments without any provider.
 */
package com.selmetec.youla.categories.impl.internal.domain;

import com.selmetec.youla.adverts.api.data.RbAdvertisementApi;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesAdInteractor_Factory implements Factory<CategoriesAdInteractor> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<RbAdvertisementApi> rbAdvertisementApiProvider;

  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * Private, so factories come only from create(). Providers are stored unresolved, and nothing is
   * fetched until get() runs.
   */
  private CategoriesAdInteractor_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementApi> rbAdvertisementApiProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.abConfigProvider = abConfigProvider;
    this.rbAdvertisementApiProvider = rbAdvertisementApiProvider;
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public CategoriesAdInteractor get() {
    // Each provider is asked anew on every call, so a scoped binding returns its shared instance
    // and an unscoped one returns a fresh object.
    return newInstance(abConfigProvider.get(), rbAdvertisementApiProvider.get(), myTargetParamsProvider.get(), currentUserInfoProvider.get());
  }

  public static CategoriesAdInteractor_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementApi> rbAdvertisementApiProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new CategoriesAdInteractor_Factory(abConfigProvider, rbAdvertisementApiProvider, myTargetParamsProvider, currentUserInfoProvider);
  }

  /**
   * Plain constructor call that skips Dagger entirely.
   */
  public static CategoriesAdInteractor newInstance(AbConfigProvider abConfigProvider,
      RbAdvertisementApi rbAdvertisementApi, MyTargetParamsProvider myTargetParamsProvider,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new CategoriesAdInteractor(abConfigProvider, rbAdvertisementApi, myTargetParamsProvider, currentUserInfoProvider);
  }
}
