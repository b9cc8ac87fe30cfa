/*
 * Creates FavoritesTabViewModel objects from seven providers: schedulers, the interactor, the
 * product mapper, the adapter item factory, resources, the click handler and analytics. get()
 * reads every provider once and passes the values to newInstance, which forwards them to the view
 * model constructor in the same order. Several of these inputs are themselves built by the
 * factories nearby, such as FavoritesTabInteractor_Factory and
 * ProductDtoToAdapterItemMapper_Factory, when the component binds them that way. An empty
 * ScopeMetadata means this binding is unscoped, so every get() builds a new view model.
 */
package com.selmetec.youla.favorites.presentation;

import com.selmetec.youla.favorites.analytics.FavoritesTabAnalytics;
import com.selmetec.youla.favorites.domain.FavoritesTabInteractor;
import com.selmetec.youla.favorites.presentation.mapper.ProductDtoToAdapterItemMapper;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabViewModel_Factory implements Factory<FavoritesTabViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FavoritesTabInteractor> interactorProvider;

  private final Provider<ProductDtoToAdapterItemMapper> mapperProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  /**
   * Despite its name, this field holds a Provider of ResourceProvider, not a ResourceProvider; a
   * value is only obtained when get() calls it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Declared with the interface type FavoritesTabProductClickHandler, so any binding for it can be
   * supplied, for example the implementation built by FavoritesTabProductClickHandlerImpl_Factory.
   */
  private final Provider<FavoritesTabProductClickHandler> clickHandlerProvider;

  private final Provider<FavoritesTabAnalytics> analyticsProvider;

  public FavoritesTabViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesTabInteractor> interactorProvider,
      Provider<ProductDtoToAdapterItemMapper> mapperProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FavoritesTabProductClickHandler> clickHandlerProvider,
      Provider<FavoritesTabAnalytics> analyticsProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.clickHandlerProvider = clickHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All seven dependencies are obtained eagerly, in declaration order, before the constructor
   * runs; if any provider throws, no view model is created, and values already drawn from earlier
   * providers are discarded.
   */
  @Override
  public FavoritesTabViewModel get() {
    return newInstance(
        schedulersFactoryProvider.get(),
        interactorProvider.get(),
        mapperProvider.get(),
        adapterItemFactoryProvider.get(),
        resourceProvider.get(),
        clickHandlerProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Takes the seven providers in the same order as the constructor, so swapping two arguments of
   * the same type would compile yet wire the wrong dependency.
   */
  public static FavoritesTabViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesTabInteractor> interactorProvider,
      Provider<ProductDtoToAdapterItemMapper> mapperProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FavoritesTabProductClickHandler> clickHandlerProvider,
      Provider<FavoritesTabAnalytics> analyticsProvider) {
    return new FavoritesTabViewModel_Factory(
        schedulersFactoryProvider,
        interactorProvider,
        mapperProvider,
        adapterItemFactoryProvider,
        resourceProvider,
        clickHandlerProvider,
        analyticsProvider);
  }

  /**
   * Every argument is passed through unchanged, with no null checks, so callers outside the
   * component must supply all seven values themselves.
   */
  public static FavoritesTabViewModel newInstance(
      SchedulersFactory schedulersFactory,
      FavoritesTabInteractor interactor,
      ProductDtoToAdapterItemMapper mapper,
      YAdapterItemFactory adapterItemFactory,
      ResourceProvider resourceProvider,
      FavoritesTabProductClickHandler clickHandler,
      FavoritesTabAnalytics analytics) {
    return new FavoritesTabViewModel(
        schedulersFactory,
        interactor,
        mapper,
        adapterItemFactory,
        resourceProvider,
        clickHandler,
        analytics);
  }
}
