/*
 * Fills the injectable fields of a SavedSearchesNotificationsFavoritesFragment from three Dagger
 * providers that are held from construction onward. A component gets the injector through create
 * and then calls injectMembers on a fragment instance. That call first gives the base-fragment
 * part a lazy media picker delegate, then assigns the view model factory and the notifications
 * availability provider. Each static inject method writes a single field, so a caller can set one
 * dependency without the full injector. The fields are written by direct assignment, so they must
 * stay visible to this package.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.notifications;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider;
import com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SavedSearchesNotificationsFavoritesFragment_MembersInjector implements MembersInjector<SavedSearchesNotificationsFavoritesFragment> {
  /**
   * Wrapped in DoubleCheck.lazy on each injection instead of being resolved at once, so the
   * delegate is obtained only when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<SavedSearchesViewModel>> viewModelFactoryProvider;

  private final Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider;

  /**
   * Private, so instances come only through create. The three providers are stored as given and
   * not queried here, so nothing is built until injectMembers runs.
   */
  private SavedSearchesNotificationsFavoritesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<SavedSearchesViewModel>> viewModelFactoryProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationsAvailabilityProviderProvider = notificationsAvailabilityProviderProvider;
  }

  public static MembersInjector<SavedSearchesNotificationsFavoritesFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<SavedSearchesViewModel>> viewModelFactoryProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider) {
    return new SavedSearchesNotificationsFavoritesFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, notificationsAvailabilityProviderProvider);
  }

  @Override
  public void injectMembers(SavedSearchesNotificationsFavoritesFragment instance) {
    // The base-class member is set before the fragment's own fields. DoubleCheck.lazy makes a new
    // Lazy on each call: its first get() asks the provider, and later calls return that same
    // value, so each fragment keeps one delegate.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Resolved eagerly: the provider's get() runs now, once per injectMembers call, and its result
    // is stored as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationsAvailabilityProvider(instance, notificationsAvailabilityProviderProvider.get());
  }

  /**
   * The annotation names the target field. The write is a plain assignment with no null check, so
   * a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment.viewModelFactory")
  public static void injectViewModelFactory(
      SavedSearchesNotificationsFavoritesFragment instance,
      ViewModelFactory<SavedSearchesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment.notificationsAvailabilityProvider")
  public static void injectNotificationsAvailabilityProvider(
      SavedSearchesNotificationsFavoritesFragment instance,
      NotificationsAvailabilityProvider notificationsAvailabilityProvider) {
    instance.notificationsAvailabilityProvider = notificationsAvailabilityProvider;
  }
}
