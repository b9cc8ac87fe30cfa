/*
 * Supplies FastFiltersRouter instances by pairing a FastFiltersFragment with a
 * FastFilterExternalRouter. create() stores the two providers. Each get() resolves both of them
 * and hands them to newInstance, which calls the router constructor.
 */
package com.selmetec.youla.impl.internal.domain.router;

import com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastFiltersRouter_Factory implements Factory<FastFiltersRouter> {
  private final Provider<FastFiltersFragment> fragmentProvider;

  private final Provider<FastFilterExternalRouter> routerProvider;

  private FastFiltersRouter_Factory(Provider<FastFiltersFragment> fragmentProvider,
      Provider<FastFilterExternalRouter> routerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FastFiltersRouter get() {
    // Java evaluates the arguments left to right, so the fragment is resolved before the external
    // router. If the fragment provider throws, the router provider is never queried.
    return newInstance(fragmentProvider.get(), routerProvider.get());
  }

  public static FastFiltersRouter_Factory create(
      Provider<FastFiltersFragment> fragmentProvider,
      Provider<FastFilterExternalRouter> routerProvider) {
    return new FastFiltersRouter_Factory(fragmentProvider, routerProvider);
  }

  public static FastFiltersRouter newInstance(FastFiltersFragment fragment,
      FastFilterExternalRouter router) {
    // Builds a new router on every call and keeps no reference to it.
    return new FastFiltersRouter(fragment, router);
  }
}
