/*
 * Creates FastFiltersRouter from a FastFiltersFragment and a FastFilterExternalRouter, both pulled
 * from providers when get runs. Because providers are stored rather than values, the fragment is
 * looked up only when a router is requested, not when the factory is built. newInstance passes the
 * fragment first and the external router second to the constructor.
 */
package com.selmetec.youla.filters.domain.router;

import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastFiltersRouter_Factory implements Factory<FastFiltersRouter> {
  private final Provider<FastFiltersFragment> fastFiltersFragmentProvider;

  private final Provider<FastFilterExternalRouter> fastFilterExternalRouterProvider;

  public FastFiltersRouter_Factory(Provider<FastFiltersFragment> fastFiltersFragmentProvider,
      Provider<FastFilterExternalRouter> fastFilterExternalRouterProvider) {
    this.fastFiltersFragmentProvider = fastFiltersFragmentProvider;
    this.fastFilterExternalRouterProvider = fastFilterExternalRouterProvider;
  }

  @Override
  public FastFiltersRouter get() {
    // Each call yields a new router bound to the fragment that the provider returns at that
    // moment.
    return newInstance(fastFiltersFragmentProvider.get(), fastFilterExternalRouterProvider.get());
  }

  public static FastFiltersRouter_Factory create(
      Provider<FastFiltersFragment> fastFiltersFragmentProvider,
      Provider<FastFilterExternalRouter> fastFilterExternalRouterProvider) {
    return new FastFiltersRouter_Factory(fastFiltersFragmentProvider, fastFilterExternalRouterProvider);
  }

  public static FastFiltersRouter newInstance(FastFiltersFragment fastFiltersFragment,
      FastFilterExternalRouter fastFilterExternalRouter) {
    return new FastFiltersRouter(fastFiltersFragment, fastFilterExternalRouter);
  }
}
