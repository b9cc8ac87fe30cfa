/*
 * Builds CategoriesAdInteractor for Dagger from four collaborators: an AbConfigProvider, an
 * RbAdvertisementApi, a MyTargetParamsProvider and a CurrentUserInfoProvider. The factory stores
 * one Provider for each collaborator and waits until get to look them up. get resolves them and
 * passes them by position to newInstance and the interactor constructor. Nothing is cached, so
 * each get returns a new interactor; whether the collaborators are shared depends on their own
 * bindings.
 */
package com.selmetec.youla.categories.domain;

import com.selmetec.youla.nativead.data.api.RbAdvertisementApi;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesAdInteractor_Factory implements Factory<CategoriesAdInteractor> {
  // The fields named abConfigProvider, myTargetParamsProvider and currentUserInfoProvider have no
  // extra suffix because the types they yield already end in Provider. They still hold Dagger
  // Providers.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<RbAdvertisementApi> rbAdvertisementApiProvider;

  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  public CategoriesAdInteractor_Factory(Provider<AbConfigProvider> abConfigProvider,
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
    // All four are resolved on every call, left to right in argument order, and must line up with
    // newInstance's parameter order.
    return newInstance(abConfigProvider.get(), rbAdvertisementApiProvider.get(), myTargetParamsProvider.get(), currentUserInfoProvider.get());
  }

  public static CategoriesAdInteractor_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementApi> rbAdvertisementApiProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new CategoriesAdInteractor_Factory(abConfigProvider, rbAdvertisementApiProvider, myTargetParamsProvider, currentUserInfoProvider);
  }

  // Entry point that builds the interactor from values already resolved. get uses it, and it can
  // be called directly.
  public static CategoriesAdInteractor newInstance(AbConfigProvider abConfigProvider,
      RbAdvertisementApi rbAdvertisementApi, MyTargetParamsProvider myTargetParamsProvider,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new CategoriesAdInteractor(abConfigProvider, rbAdvertisementApi, myTargetParamsProvider, currentUserInfoProvider);
  }
}
