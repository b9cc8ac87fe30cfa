/*
 * Dagger factory for NavigateToSavedSearchDelegateImpl, built from a SchedulersFactory, an
 * AppRouter and an ActionFacade. The constructor and create() take the three providers in the same
 * order and store them. get() resolves each provider once per call and forwards the results to
 * newInstance(). The AppRouter used here comes from the providers package, not the
 * presentation.router one that ProductClickHandlerImpl_Factory imports.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate;

import com.selmetec.youla.base.common.action.domain.factory.ActionFacade;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigateToSavedSearchDelegateImpl_Factory implements Factory<NavigateToSavedSearchDelegateImpl> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<ActionFacade> facadeProvider;

  public NavigateToSavedSearchDelegateImpl_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppRouter> routerProvider,
      Provider<ActionFacade> facadeProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public NavigateToSavedSearchDelegateImpl get() {
    // The arguments follow the constructor's order: schedulers, router, facade. All three types
    // differ, so the compiler would reject any misordering.
    return newInstance(schedulersFactoryProvider.get(), routerProvider.get(), facadeProvider.get());
  }

  public static NavigateToSavedSearchDelegateImpl_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppRouter> routerProvider,
      Provider<ActionFacade> facadeProvider) {
    return new NavigateToSavedSearchDelegateImpl_Factory(schedulersFactoryProvider, routerProvider, facadeProvider);
  }

  public static NavigateToSavedSearchDelegateImpl newInstance(
      SchedulersFactory schedulersFactory, AppRouter router, ActionFacade facade) {
    return new NavigateToSavedSearchDelegateImpl(schedulersFactory, router, facade);
  }
}
