/*
 * Builds StoreEditRouter instances for dependency injection by holding one Provider per
 * constructor argument and resolving all of them each time get() is called. The component obtains
 * the factory through create() and then calls get(). get() pulls a value from each provider in
 * constructor order and hands them to newInstance(), which only calls the constructor.
 * newInstance() can also be used directly when the caller already holds the five dependencies.
 */
package com.selmetec.youla.store.domain.router;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.presentation.router.StoreExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The StoreScope named in ScopeMetadata is only recorded as metadata. Nothing in this class
 * caches, so each get() yields a new router.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
public final class StoreEditRouter_Factory implements Factory<StoreEditRouter> {
  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreExternalRouter> storeExternalRouterProvider;

  private final Provider<MarketIntentProvider> marketIntentProviderProvider;

  private final Provider<FastFiltersFragmentProvider> fastFiltersFragmentProviderProvider;

  /**
   * Private so that instances come only from create(). The providers are stored but not called, so
   * no dependency is resolved until get().
   */
  private StoreEditRouter_Factory(Provider<MediaPicker> mediaPickerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<FastFiltersFragmentProvider> fastFiltersFragmentProviderProvider) {
    this.mediaPickerProvider = mediaPickerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeExternalRouterProvider = storeExternalRouterProvider;
    this.marketIntentProviderProvider = marketIntentProviderProvider;
    this.fastFiltersFragmentProviderProvider = fastFiltersFragmentProviderProvider;
  }

  @Override
  public StoreEditRouter get() {
    // Argument order must match the StoreEditRouter constructor: media picker, schedulers,
    // external router, intent provider, then fast-filters provider. All five types differ, so a
    // mismatch fails to compile, but this call must be updated whenever the constructor changes.
    return newInstance(mediaPickerProvider.get(), schedulersFactoryProvider.get(), storeExternalRouterProvider.get(), marketIntentProviderProvider.get(), fastFiltersFragmentProviderProvider.get());
  }

  public static StoreEditRouter_Factory create(Provider<MediaPicker> mediaPickerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreExternalRouter> storeExternalRouterProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<FastFiltersFragmentProvider> fastFiltersFragmentProviderProvider) {
    return new StoreEditRouter_Factory(mediaPickerProvider, schedulersFactoryProvider, storeExternalRouterProvider, marketIntentProviderProvider, fastFiltersFragmentProviderProvider);
  }

  public static StoreEditRouter newInstance(MediaPicker mediaPicker,
      SchedulersFactory schedulersFactory, StoreExternalRouter storeExternalRouter,
      MarketIntentProvider marketIntentProvider,
      FastFiltersFragmentProvider fastFiltersFragmentProvider) {
    return new StoreEditRouter(mediaPicker, schedulersFactory, storeExternalRouter, marketIntentProvider, fastFiltersFragmentProvider);
  }
}
