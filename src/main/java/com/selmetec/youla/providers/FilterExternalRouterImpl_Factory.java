/*
 * Produces FilterExternalRouterImpl objects for Dagger, each constructed with the
 * ChooseLocationDelegate obtained from the stored provider during get.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterExternalRouterImpl_Factory implements Factory<FilterExternalRouterImpl> {
  private final Provider<ChooseLocationDelegate> delegateProvider;

  public FilterExternalRouterImpl_Factory(Provider<ChooseLocationDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public FilterExternalRouterImpl get() {
    // The delegate is resolved per call rather than once at factory creation, so the binding's own
    // scope governs whether routers share it.
    return newInstance(delegateProvider.get());
  }

  public static FilterExternalRouterImpl_Factory create(
      Provider<ChooseLocationDelegate> delegateProvider) {
    return new FilterExternalRouterImpl_Factory(delegateProvider);
  }

  public static FilterExternalRouterImpl newInstance(ChooseLocationDelegate delegate) {
    // The constructor takes only the delegate.
    return new FilterExternalRouterImpl(delegate);
  }
}
