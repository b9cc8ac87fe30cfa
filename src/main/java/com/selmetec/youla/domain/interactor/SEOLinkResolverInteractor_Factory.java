/*
 * Wires SEOLinkResolverInteractor objects from a SEOLinkResolverApi provider and an ActionFacade
 * provider. create wraps the providers without calling them, and get resolves both and forwards
 * them to newInstance, which calls the interactor's constructor.
 */
package com.selmetec.youla.domain.interactor;

import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.data.api.SEOLinkResolverApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SEOLinkResolverInteractor_Factory implements Factory<SEOLinkResolverInteractor> {
  private final Provider<SEOLinkResolverApi> seoLinkResolverApiProvider;

  private final Provider<ActionFacade> actionFacadeProvider;

  private SEOLinkResolverInteractor_Factory(
      Provider<SEOLinkResolverApi> seoLinkResolverApiProvider,
      Provider<ActionFacade> actionFacadeProvider) {
    this.seoLinkResolverApiProvider = seoLinkResolverApiProvider;
    this.actionFacadeProvider = actionFacadeProvider;
  }

  @Override
  public SEOLinkResolverInteractor get() {
    // Java evaluates arguments left to right, so the API is resolved before the facade. If the
    // facade provider throws, the API object already obtained is dropped along with the exception.
    return newInstance(seoLinkResolverApiProvider.get(), actionFacadeProvider.get());
  }

  public static SEOLinkResolverInteractor_Factory create(
      Provider<SEOLinkResolverApi> seoLinkResolverApiProvider,
      Provider<ActionFacade> actionFacadeProvider) {
    return new SEOLinkResolverInteractor_Factory(seoLinkResolverApiProvider, actionFacadeProvider);
  }

  /**
   * Takes resolved objects instead of providers, so it can be called directly without going
   * through the graph.
   */
  public static SEOLinkResolverInteractor newInstance(
      SEOLinkResolverApi seoLinkResolverApi, ActionFacade actionFacade) {
    return new SEOLinkResolverInteractor(seoLinkResolverApi, actionFacade);
  }
}
