/*
 * Creates FilterRouter objects from a FilterExternalRouter. create() wraps the given provider in a
 * factory. Each get() asks the provider for an external router and forwards it through newInstance
 * to the FilterRouter constructor.
 */
package com.selmetec.youla.impl.internal.domain.router;

import com.selmetec.youla.impl.dependencies.FilterExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterRouter_Factory implements Factory<FilterRouter> {
  private final Provider<FilterExternalRouter> externalRouterProvider;

  private FilterRouter_Factory(Provider<FilterExternalRouter> externalRouterProvider) {
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public FilterRouter get() {
    // There is no caching here, so two get() calls build two separate FilterRouter objects, even
    // if both receive the same external router.
    return newInstance(externalRouterProvider.get());
  }

  public static FilterRouter_Factory create(
      Provider<FilterExternalRouter> externalRouterProvider) {
    return new FilterRouter_Factory(externalRouterProvider);
  }

  public static FilterRouter newInstance(FilterExternalRouter externalRouter) {
    return new FilterRouter(externalRouter);
  }
}
