/*
 * Builds FilterRouter from a FilterExternalRouter obtained through a provider. The constructor and
 * create keep only the provider. get resolves it and passes the value to newInstance, which
 * constructs the router, so each call yields a new FilterRouter.
 */
package com.selmetec.youla.filters.domain.router;

import com.selmetec.youla.filters.domain.provider.FilterExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterRouter_Factory implements Factory<FilterRouter> {
  private final Provider<FilterExternalRouter> filterExternalRouterProvider;

  public FilterRouter_Factory(Provider<FilterExternalRouter> filterExternalRouterProvider) {
    this.filterExternalRouterProvider = filterExternalRouterProvider;
  }

  @Override
  public FilterRouter get() {
    // The external router is fetched on each call, so its lifetime is set by the provider's
    // binding, not by this factory.
    return newInstance(filterExternalRouterProvider.get());
  }

  public static FilterRouter_Factory create(
      Provider<FilterExternalRouter> filterExternalRouterProvider) {
    return new FilterRouter_Factory(filterExternalRouterProvider);
  }

  public static FilterRouter newInstance(FilterExternalRouter filterExternalRouter) {
    return new FilterRouter(filterExternalRouter);
  }
}
