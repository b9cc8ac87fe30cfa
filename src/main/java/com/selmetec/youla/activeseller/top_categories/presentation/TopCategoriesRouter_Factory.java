/*
 * Builds a TopCategoriesRouter from an external router and the fragment it serves. get asks both
 * providers each time it runs and hands the results to newInstance, which calls the constructor
 * directly, so every get yields a new router. create only wraps the two providers.
 */
package com.selmetec.youla.activeseller.top_categories.presentation;

import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopCategoriesRouter_Factory implements Factory<TopCategoriesRouter> {
  private final Provider<ActiveSellerExternalRouter> externalRouterProvider;

  private final Provider<TopCategoriesFragment> fragmentProvider;

  public TopCategoriesRouter_Factory(Provider<ActiveSellerExternalRouter> externalRouterProvider,
      Provider<TopCategoriesFragment> fragmentProvider) {
    this.externalRouterProvider = externalRouterProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TopCategoriesRouter get() {
    // The fragment provider is read here, when the router is built, so a fragment must be
    // obtainable from it whenever a router is requested.
    return newInstance(externalRouterProvider.get(), fragmentProvider.get());
  }

  public static TopCategoriesRouter_Factory create(
      Provider<ActiveSellerExternalRouter> externalRouterProvider,
      Provider<TopCategoriesFragment> fragmentProvider) {
    return new TopCategoriesRouter_Factory(externalRouterProvider, fragmentProvider);
  }

  public static TopCategoriesRouter newInstance(ActiveSellerExternalRouter externalRouter,
      TopCategoriesFragment fragment) {
    return new TopCategoriesRouter(externalRouter, fragment);
  }
}
