/*
 * Builds AppLinkDataFabric objects from five providers: a SEO link resolver interactor, service
 * request analytics, an action params factory, an action facade and a context. Each get resolves
 * all five, left to right in argument order, and passes the results positionally to the fabric's
 * constructor, so every call makes a new fabric. The qualifier metadata names ApplicationContext,
 * so the Context comes from the binding under that qualifier.
 */
package com.selmetec.youla.applinks;

import android.content.Context;

import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;
import com.selmetec.youla.domain.interactor.SEOLinkResolverInteractor;
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppLinkDataFabric_Factory implements Factory<AppLinkDataFabric> {
  private final Provider<SEOLinkResolverInteractor> interactorProvider;

  private final Provider<ServiceRequestAnalytics> analyticsProvider;

  private final Provider<ActionParamsFactory> paramsFactoryProvider;

  private final Provider<ActionFacade> facadeProvider;

  private final Provider<Context> contextProvider;

  // Private, so factories are obtained only through create.
  private AppLinkDataFabric_Factory(Provider<SEOLinkResolverInteractor> interactorProvider,
      Provider<ServiceRequestAnalytics> analyticsProvider,
      Provider<ActionParamsFactory> paramsFactoryProvider, Provider<ActionFacade> facadeProvider,
      Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
    this.facadeProvider = facadeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLinkDataFabric get() {
    // The order of these get calls also fixes which dependency is created first when none exist
    // yet. The arguments must line up with newInstance's parameter order.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), paramsFactoryProvider.get(), facadeProvider.get(), contextProvider.get());
  }

  public static AppLinkDataFabric_Factory create(
      Provider<SEOLinkResolverInteractor> interactorProvider,
      Provider<ServiceRequestAnalytics> analyticsProvider,
      Provider<ActionParamsFactory> paramsFactoryProvider, Provider<ActionFacade> facadeProvider,
      Provider<Context> contextProvider) {
    return new AppLinkDataFabric_Factory(interactorProvider, analyticsProvider, paramsFactoryProvider, facadeProvider, contextProvider);
  }

  // Builds a fabric straight from resolved dependencies, with whatever Context the caller supplies
  // instead of the qualified one.
  public static AppLinkDataFabric newInstance(SEOLinkResolverInteractor interactor,
      ServiceRequestAnalytics analytics, ActionParamsFactory paramsFactory,
      ActionFacade facade, Context context) {
    return new AppLinkDataFabric(interactor, analytics, paramsFactory, facade, context);
  }
}
