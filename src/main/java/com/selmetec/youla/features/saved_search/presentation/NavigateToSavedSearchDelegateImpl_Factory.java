/*
 * Supplies NavigateToSavedSearchDelegateImpl objects to Dagger from three dependencies: a
 * SchedulersFactory, the AppRouter and an ActionFacade. create() stores a provider for each. Every
 * get() asks each provider once and passes the results, in that order, to newInstance, which calls
 * the constructor. The factory keeps only the providers, so each get() returns a new delegate.
 */
package com.selmetec.youla.features.saved_search.presentation;

import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class NavigateToSavedSearchDelegateImpl_Factory implements Factory<NavigateToSavedSearchDelegateImpl> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<ActionFacade> actionFacadeProvider;

  private NavigateToSavedSearchDelegateImpl_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> routerProvider, Provider<ActionFacade> actionFacadeProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.actionFacadeProvider = actionFacadeProvider;
  }

  @Override
  public NavigateToSavedSearchDelegateImpl get() {
    // Each provider is read once per call, in the order the constructor takes its arguments.
    // Because all three types differ, passing them in any other order would not compile.
    return newInstance(schedulersFactoryProvider.get(), routerProvider.get(), actionFacadeProvider.get());
  }

  public static NavigateToSavedSearchDelegateImpl_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppRouter> routerProvider,
      Provider<ActionFacade> actionFacadeProvider) {
    return new NavigateToSavedSearchDelegateImpl_Factory(schedulersFactoryProvider, routerProvider, actionFacadeProvider);
  }

  // Builds the delegate straight from values the caller already holds, skipping the providers.
  public static NavigateToSavedSearchDelegateImpl newInstance(
      SchedulersFactory schedulersFactory, AppRouter router, ActionFacade actionFacade) {
    return new NavigateToSavedSearchDelegateImpl(schedulersFactory, router, actionFacade);
  }
}
