/*
 * Dagger factory that creates FilterExternalRouterImpl from a provider of ChooseLocationDelegate;
 * get resolves the delegate and hands it to newInstance, which calls the constructor, so every get
 * returns a new router.
 */
package com.selmetec.youla.features.filters;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterExternalRouterImpl_Factory implements Factory<FilterExternalRouterImpl> {
  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  private FilterExternalRouterImpl_Factory(
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider) {
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
  }

  @Override
  public FilterExternalRouterImpl get() {
    // The delegate is fetched from its provider on each call rather than stored, so the provider's
    // own scoping decides whether routers share one delegate.
    return newInstance(chooseLocationDelegateProvider.get());
  }

  public static FilterExternalRouterImpl_Factory create(
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider) {
    return new FilterExternalRouterImpl_Factory(chooseLocationDelegateProvider);
  }

  public static FilterExternalRouterImpl newInstance(
      ChooseLocationDelegate chooseLocationDelegate) {
    return new FilterExternalRouterImpl(chooseLocationDelegate);
  }
}
