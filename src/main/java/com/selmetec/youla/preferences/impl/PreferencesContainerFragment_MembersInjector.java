/*
 * Fills the dependency fields of a PreferencesContainerFragment from twelve Dagger providers. The
 * component gets one injector through create, which only stores the providers. It then calls
 * injectMembers for each fragment instance. That method asks every provider for a value and hands
 * it to a static setter that writes the matching field. The media picker delegate is the one value
 * passed to the base-fragment injector, and it goes as a Lazy, so it is built on first use rather
 * than during injection. The public static setters can also be called alone to set a single field.
 */
package com.selmetec.youla.preferences.impl;

import com.selmetec.youla.analytics.SearchIdHolder;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.interactor.CountersInteractor;
import com.selmetec.youla.favorites.api.FavoritesFragmentFactory;
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics;
import com.selmetec.youla.subscriptions.api.SubscriptionsAnalytics;
import com.selmetec.youla.subscriptions.api.SubscriptionsGroupFragmentFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds providers, never resolved values, so one injector can serve any number of fragments; each
 * injectMembers call asks the providers again.
 */
@DaggerGenerated
@QualifierMetadata
public final class PreferencesContainerFragment_MembersInjector implements MembersInjector<PreferencesContainerFragment> {
  /**
   * Kept unresolved and wrapped by DoubleCheck.lazy at injection time, so for each fragment this
   * provider's get runs at most once, and only when the fragment first reads the Lazy.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Resolved eagerly in injectMembers, and the result is stored in the fragment's own
   * dispatchingFragmentsInjector field, not through the base-fragment injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<CountersInteractor> countersInteractorProvider;

  private final Provider<SubscriptionsAnalytics> subscriptionsAnalyticsProvider;

  private final Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider;

  /**
   * Supplies a PreferencesTabs value that is written to the fragment's favoriteTabs field; the
   * provider is named after the field, not the type.
   */
  private final Provider<PreferencesTabs> favoriteTabsProvider;

  private final Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<SubscriptionsGroupFragmentFactory> subscriptionsGroupFragmentFactoryProvider;

  private final Provider<FavoritesFragmentFactory> favoritesFragmentFactoryProvider;

  /**
   * Private, so instances come only from create; it stores the providers without calling get, so
   * building the injector resolves no dependency.
   */
  private PreferencesContainerFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<SubscriptionsAnalytics> subscriptionsAnalyticsProvider,
      Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider,
      Provider<PreferencesTabs> favoriteTabsProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SubscriptionsGroupFragmentFactory> subscriptionsGroupFragmentFactoryProvider,
      Provider<FavoritesFragmentFactory> favoritesFragmentFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.countersInteractorProvider = countersInteractorProvider;
    this.subscriptionsAnalyticsProvider = subscriptionsAnalyticsProvider;
    this.savedSearchAnalyticsProvider = savedSearchAnalyticsProvider;
    this.favoriteTabsProvider = favoriteTabsProvider;
    this.preferencesSelectedTabHolderProvider = preferencesSelectedTabHolderProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.subscriptionsGroupFragmentFactoryProvider = subscriptionsGroupFragmentFactoryProvider;
    this.favoritesFragmentFactoryProvider = favoritesFragmentFactoryProvider;
  }

  /**
   * Entry point for the component; each argument is passed through in the same position as the
   * matching constructor parameter.
   */
  public static MembersInjector<PreferencesContainerFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<SubscriptionsAnalytics> subscriptionsAnalyticsProvider,
      Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider,
      Provider<PreferencesTabs> favoriteTabsProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SubscriptionsGroupFragmentFactory> subscriptionsGroupFragmentFactoryProvider,
      Provider<FavoritesFragmentFactory> favoritesFragmentFactoryProvider) {
    return new PreferencesContainerFragment_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, searchIdHolderProvider, abConfigProviderProvider, countersInteractorProvider, subscriptionsAnalyticsProvider, savedSearchAnalyticsProvider, favoriteTabsProvider, preferencesSelectedTabHolderProvider, yExecutorsProvider, subscriptionsGroupFragmentFactoryProvider, favoritesFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(PreferencesContainerFragment instance) {
    // The base-class member comes first: the media picker delegate reaches
    // BaseFragment_MembersInjector as a Lazy, so any cost or failure in building it shows up only
    // when the fragment first calls get on it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The other eleven fields belong to PreferencesContainerFragment itself. Each get runs here,
    // in this order. If one provider throws, injection stops and the fields written before it stay
    // set.
    injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    injectSearchIdHolder(instance, searchIdHolderProvider.get());
    injectAbConfigProvider(instance, abConfigProviderProvider.get());
    injectCountersInteractor(instance, countersInteractorProvider.get());
    injectSubscriptionsAnalytics(instance, subscriptionsAnalyticsProvider.get());
    injectSavedSearchAnalytics(instance, savedSearchAnalyticsProvider.get());
    injectFavoriteTabs(instance, favoriteTabsProvider.get());
    injectPreferencesSelectedTabHolder(instance, preferencesSelectedTabHolderProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
    injectSubscriptionsGroupFragmentFactory(instance, subscriptionsGroupFragmentFactoryProvider.get());
    injectFavoritesFragmentFactory(instance, favoritesFragmentFactoryProvider.get());
  }

  /**
   * The annotation records which field this setter writes. The plain assignment from another class
   * needs that field to be visible in this package, so it can't be private.
   */
  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.dispatchingFragmentsInjector")
  public static void injectDispatchingFragmentsInjector(PreferencesContainerFragment instance,
      DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    // No null check and no copy: the given reference is stored as is, and a second call simply
    // overwrites the field.
    instance.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.searchIdHolder")
  public static void injectSearchIdHolder(PreferencesContainerFragment instance,
      SearchIdHolder searchIdHolder) {
    instance.searchIdHolder = searchIdHolder;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.abConfigProvider")
  public static void injectAbConfigProvider(PreferencesContainerFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.countersInteractor")
  public static void injectCountersInteractor(PreferencesContainerFragment instance,
      CountersInteractor countersInteractor) {
    instance.countersInteractor = countersInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.subscriptionsAnalytics")
  public static void injectSubscriptionsAnalytics(PreferencesContainerFragment instance,
      SubscriptionsAnalytics subscriptionsAnalytics) {
    instance.subscriptionsAnalytics = subscriptionsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.savedSearchAnalytics")
  public static void injectSavedSearchAnalytics(PreferencesContainerFragment instance,
      SavedSearchAnalytics savedSearchAnalytics) {
    instance.savedSearchAnalytics = savedSearchAnalytics;
  }

  /**
   * Takes a PreferencesTabs and stores it in favoriteTabs; the field and the type carry different
   * names.
   */
  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.favoriteTabs")
  public static void injectFavoriteTabs(PreferencesContainerFragment instance,
      PreferencesTabs favoriteTabs) {
    instance.favoriteTabs = favoriteTabs;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.preferencesSelectedTabHolder")
  public static void injectPreferencesSelectedTabHolder(PreferencesContainerFragment instance,
      PreferencesSelectedTabHolder preferencesSelectedTabHolder) {
    instance.preferencesSelectedTabHolder = preferencesSelectedTabHolder;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.yExecutors")
  public static void injectYExecutors(PreferencesContainerFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.subscriptionsGroupFragmentFactory")
  public static void injectSubscriptionsGroupFragmentFactory(PreferencesContainerFragment instance,
      SubscriptionsGroupFragmentFactory subscriptionsGroupFragmentFactory) {
    instance.subscriptionsGroupFragmentFactory = subscriptionsGroupFragmentFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.preferences.impl.PreferencesContainerFragment.favoritesFragmentFactory")
  public static void injectFavoritesFragmentFactory(PreferencesContainerFragment instance,
      FavoritesFragmentFactory favoritesFragmentFactory) {
    // Public and static like its siblings, so this one field can be set without running
    // injectMembers.
    instance.favoritesFragmentFactory = favoritesFragmentFactory;
  }
}
