/*
 * Fills the injectable fields of a SavedSearchesFragment after the fragment object already exists.
 * create() builds the injector from eight providers; each injectMembers call first sets the
 * inherited member through BaseFragment_MembersInjector, then assigns the seven fragment fields
 * through the static inject methods, one method per field. Those static methods assign directly
 * and touch no provider, so each can also set a single field on its own.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.saved_search.SavedSearchRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The injector holds only providers and no resolved values, so every injectMembers call asks the
 * providers again.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchesFragment_MembersInjector implements MembersInjector<SavedSearchesFragment> {
  // Never called directly here; it is wrapped into a lazy value, so the delegate is only requested
  // when the fragment first asks for it.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  // Supplies the factory typed for SavedSearchesViewModel that ends up in the fragment's
  // viewModelFactory field.
  private final Provider<ViewModelFactory<SavedSearchesViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // Fills the throwableItemFactory field, whose declared type is YAdapterItemFactory.
  private final Provider<YAdapterItemFactory> throwableItemFactoryProvider;

  private final Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider;

  private final Provider<SavedSearchRouter> savedSearchRouterProvider;

  // Private, so create() is the only way to build the injector; it stores the eight providers
  // without calling any.
  private SavedSearchesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<SavedSearchesViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<SavedSearchRouter> savedSearchRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.throwableItemFactoryProvider = throwableItemFactoryProvider;
    this.preferencesSelectedTabHolderProvider = preferencesSelectedTabHolderProvider;
    this.savedSearchRouterProvider = savedSearchRouterProvider;
  }

  // Sets the inherited member first, then the seven fields declared on SavedSearchesFragment;
  // calling it again on the same fragment overwrites every field with the results of fresh
  // provider calls.
  @Override
  public void injectMembers(SavedSearchesFragment instance) {
    // DoubleCheck.lazy wraps the provider without calling it; the first get() on the resulting
    // Lazy calls the provider, and later calls return that same delegate.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the line above, each remaining field takes its value eagerly, so a provider that
    // throws here stops the method and leaves the fields after it unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectThrowableItemFactory(instance, throwableItemFactoryProvider.get());
    injectPreferencesSelectedTabHolder(instance, preferencesSelectedTabHolderProvider.get());
    injectSavedSearchRouter(instance, savedSearchRouterProvider.get());
  }

  // Returns the injector typed as the MembersInjector interface, so callers see only
  // injectMembers.
  public static MembersInjector<SavedSearchesFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<SavedSearchesViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<SavedSearchRouter> savedSearchRouterProvider) {
    return new SavedSearchesFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, yExecutorsProvider, imageLoaderProvider, throwableItemFactoryProvider, preferencesSelectedTabHolderProvider, savedSearchRouterProvider);
  }

  // The annotation names the exact field this method writes; the assignment reaches that field
  // directly, so the field must stay visible from this package and cannot be private.
  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment.imageLoader")
  public static void injectImageLoader(SavedSearchesFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment.preferencesSelectedTabHolder")
  public static void injectPreferencesSelectedTabHolder(SavedSearchesFragment instance,
      PreferencesSelectedTabHolder preferencesSelectedTabHolder) {
    instance.preferencesSelectedTabHolder = preferencesSelectedTabHolder;
  }

  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment.savedSearchRouter")
  public static void injectSavedSearchRouter(SavedSearchesFragment instance,
      SavedSearchRouter savedSearchRouter) {
    instance.savedSearchRouter = savedSearchRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment.schedulersFactory")
  public static void injectSchedulersFactory(SavedSearchesFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // Assigns whatever is passed, null included; no check happens on the way in.
  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment.throwableItemFactory")
  public static void injectThrowableItemFactory(SavedSearchesFragment instance,
      YAdapterItemFactory throwableItemFactory) {
    instance.throwableItemFactory = throwableItemFactory;
  }

  // Only stores the factory; no view model is built here.
  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment.viewModelFactory")
  public static void injectViewModelFactory(SavedSearchesFragment instance,
      ViewModelFactory<SavedSearchesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment.yExecutors")
  public static void injectYExecutors(SavedSearchesFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }
}
