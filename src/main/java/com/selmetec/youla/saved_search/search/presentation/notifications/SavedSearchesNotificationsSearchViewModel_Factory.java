/*
 * Builds SavedSearchesNotificationsSearchViewModel objects for Dagger from five providers:
 * schedulers, saved-search analytics, resources, the notifications interactor and notification
 * availability. create stores the providers. Each get() resolves all five and passes them to
 * newInstance, which calls the view model constructor. newInstance is public and static, so the
 * view model can also be built from ready instances without any providers.
 */
package com.selmetec.youla.saved_search.search.presentation.notifications;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider;
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchNotificationsInteractor;
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedSearchesNotificationsSearchViewModel_Factory implements Factory<SavedSearchesNotificationsSearchViewModel> {
  /**
   * Providers are held instead of values, so every dependency is looked up again on each get().
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SavedSearchAnalytics> analyticsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SavedSearchNotificationsInteractor> interactorProvider;

  private final Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider;

  /**
   * Private, so create is the only way in, and it passes the providers through unchanged.
   */
  private SavedSearchesNotificationsSearchViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SavedSearchAnalytics> analyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SavedSearchNotificationsInteractor> interactorProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.interactorProvider = interactorProvider;
    this.notificationsAvailabilityProviderProvider = notificationsAvailabilityProviderProvider;
  }

  @Override
  public SavedSearchesNotificationsSearchViewModel get() {
    // Arguments are fetched in constructor order: schedulers, analytics, resources, interactor,
    // availability. newInstance uses new, so two get() calls give two distinct view models even
    // when the providers return shared dependencies.
    return newInstance(schedulersFactoryProvider.get(), analyticsProvider.get(), resourceProviderProvider.get(), interactorProvider.get(), notificationsAvailabilityProviderProvider.get());
  }

  public static SavedSearchesNotificationsSearchViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SavedSearchAnalytics> analyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SavedSearchNotificationsInteractor> interactorProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider) {
    return new SavedSearchesNotificationsSearchViewModel_Factory(schedulersFactoryProvider, analyticsProvider, resourceProviderProvider, interactorProvider, notificationsAvailabilityProviderProvider);
  }

  public static SavedSearchesNotificationsSearchViewModel newInstance(
      SchedulersFactory schedulersFactory, SavedSearchAnalytics analytics,
      ResourceProvider resourceProvider, SavedSearchNotificationsInteractor interactor,
      NotificationsAvailabilityProvider notificationsAvailabilityProvider) {
    // Argument order must match the view model constructor's parameter list. get() relies on this
    // method, so a change to the constructor means changing both places.
    return new SavedSearchesNotificationsSearchViewModel(schedulersFactory, analytics, resourceProvider, interactor, notificationsAvailabilityProvider);
  }
}
