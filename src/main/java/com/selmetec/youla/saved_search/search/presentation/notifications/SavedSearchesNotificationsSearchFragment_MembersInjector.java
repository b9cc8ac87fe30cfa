/*
 * Supplies a SavedSearchesNotificationsSearchFragment with a lazy media picker delegate, a view
 * model factory typed for SavedSearchesNotificationsSearchViewModel and a notifications
 * availability provider. create captures the three Dagger providers, and they are queried only
 * when injectMembers is called on a fragment. That call sets the base-fragment dependency through
 * BaseFragment_MembersInjector first, then the two fields declared on the fragment itself. Each
 * public static inject method assigns one field directly and can be called on its own.
 */
package com.selmetec.youla.saved_search.search.presentation.notifications;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SavedSearchesNotificationsSearchFragment_MembersInjector implements MembersInjector<SavedSearchesNotificationsSearchFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Typed to the search notifications view model. The favorites fragment's injector instead takes
   * a factory for SavedSearchesViewModel.
   */
  private final Provider<ViewModelFactory<SavedSearchesNotificationsSearchViewModel>> viewModelFactoryProvider;

  private final Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider;

  /**
   * Reachable only through create, and it stores the providers without calling them.
   */
  private SavedSearchesNotificationsSearchFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<SavedSearchesNotificationsSearchViewModel>> viewModelFactoryProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationsAvailabilityProviderProvider = notificationsAvailabilityProviderProvider;
  }

  public static MembersInjector<SavedSearchesNotificationsSearchFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<SavedSearchesNotificationsSearchViewModel>> viewModelFactoryProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider) {
    return new SavedSearchesNotificationsSearchFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, notificationsAvailabilityProviderProvider);
  }

  @Override
  public void injectMembers(SavedSearchesNotificationsSearchFragment instance) {
    // Each injection gets a fresh DoubleCheck.lazy wrapper. The delegate is therefore requested
    // from the provider at most once per fragment, on first use, and then cached in that wrapper.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // These two are resolved right away and in this order, so an exception thrown by a provider
    // comes out during injection and not later inside the fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationsAvailabilityProvider(instance, notificationsAvailabilityProviderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.saved_search.search.presentation.notifications.SavedSearchesNotificationsSearchFragment.viewModelFactory")
  public static void injectViewModelFactory(
      SavedSearchesNotificationsSearchFragment instance,
      ViewModelFactory<SavedSearchesNotificationsSearchViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Plain field write with no checks. Calling it again on the same fragment overwrites the earlier
   * value.
   */
  @InjectedFieldSignature("com.selmetec.youla.saved_search.search.presentation.notifications.SavedSearchesNotificationsSearchFragment.notificationsAvailabilityProvider")
  public static void injectNotificationsAvailabilityProvider(
      SavedSearchesNotificationsSearchFragment instance,
      NotificationsAvailabilityProvider notificationsAvailabilityProvider) {
    instance.notificationsAvailabilityProvider = notificationsAvailabilityProvider;
  }
}
