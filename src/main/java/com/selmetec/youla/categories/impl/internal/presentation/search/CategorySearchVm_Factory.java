/*
 * Builds CategorySearchVm objects from fourteen injected dependencies. create() takes one Provider
 * per dependency and the factory keeps them unresolved; each get() asks every provider for a value
 * and passes the results to newInstance, which calls the CategorySearchVm constructor. Argument
 * position is the only link between a provider and its constructor parameter, so the field order,
 * the create() parameters and the newInstance parameters must stay aligned with that constructor.
 * newInstance can also be called directly with ready objects, bypassing the providers.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search;

import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler;
import com.selmetec.youla.analytics.SearchAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.impl.internal.analytics.CategorySearchAnalytics;
import com.selmetec.youla.categories.impl.internal.domain.CategoriesAdInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.filters.api.domain.PresetFilterManager;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.suggests.SuggestionInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata lists the Feed qualifier used on one or more of the constructor's
 * dependencies, so the component must supply the binding carrying that qualifier for it rather
 * than one matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata({"com.selmetec.youla.di.qualifier.Feed"})
@DaggerGenerated
public final class CategorySearchVm_Factory implements Factory<CategorySearchVm> {
  // Providers are stored unresolved; nothing is fetched from them until get() runs, so building
  // the factory creates none of the dependencies.
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<SuggestionInteractor> suggestionInteractorProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<CategorySearchAnalytics> categorySearchAnalyticsProvider;

  private final Provider<CategoriesAdInteractor> categoriesAdInteractorProvider;

  private final Provider<SearchAnalytics> searchAnalyticsProvider;

  private final Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider;

  // Private so that instances come only through create(); it just stores the fourteen providers,
  // in the same order get() later reads them.
  private CategorySearchVm_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AppRouter> appRouterProvider, Provider<BrowserHelper> browserHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CategorySearchAnalytics> categorySearchAnalyticsProvider,
      Provider<CategoriesAdInteractor> categoriesAdInteractorProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.suggestionInteractorProvider = suggestionInteractorProvider;
    this.presetFilterManagerProvider = presetFilterManagerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.appRouterProvider = appRouterProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.categorySearchAnalyticsProvider = categorySearchAnalyticsProvider;
    this.categoriesAdInteractorProvider = categoriesAdInteractorProvider;
    this.searchAnalyticsProvider = searchAnalyticsProvider;
    this.adChoiceOptionHandlerProvider = adChoiceOptionHandlerProvider;
  }

  // Calls get() on all fourteen providers, left to right in Java's argument evaluation order, then
  // builds a new CategorySearchVm. Whether a dependency object is shared between calls depends on
  // how its provider is bound, but the view model itself is new each time. If any provider throws,
  // no view model is created and the exception propagates to the caller.
  @Override
  public CategorySearchVm get() {
    return newInstance(rxFilterManagerProvider.get(), suggestionInteractorProvider.get(), presetFilterManagerProvider.get(), categoryInteractorProvider.get(), schedulersFactoryProvider.get(), filterParamsMapperProvider.get(), appRouterProvider.get(), browserHelperProvider.get(), resourceProviderProvider.get(), abConfigProviderProvider.get(), categorySearchAnalyticsProvider.get(), categoriesAdInteractorProvider.get(), searchAnalyticsProvider.get(), adChoiceOptionHandlerProvider.get());
  }

  // Static entry point: wraps the given providers in a new factory without calling any of them,
  // and each call returns a separate factory.
  public static CategorySearchVm_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AppRouter> appRouterProvider, Provider<BrowserHelper> browserHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CategorySearchAnalytics> categorySearchAnalyticsProvider,
      Provider<CategoriesAdInteractor> categoriesAdInteractorProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider) {
    return new CategorySearchVm_Factory(rxFilterManagerProvider, suggestionInteractorProvider, presetFilterManagerProvider, categoryInteractorProvider, schedulersFactoryProvider, filterParamsMapperProvider, appRouterProvider, browserHelperProvider, resourceProviderProvider, abConfigProviderProvider, categorySearchAnalyticsProvider, categoriesAdInteractorProvider, searchAnalyticsProvider, adChoiceOptionHandlerProvider);
  }

  // Creates the view model from already-resolved dependencies, handing them to the constructor in
  // unchanged order; get() uses it, and it can also be called directly with hand-built
  // dependencies.
  public static CategorySearchVm newInstance(RxFilterManager rxFilterManager,
      SuggestionInteractor suggestionInteractor, PresetFilterManager presetFilterManager,
      CategoryInteractor categoryInteractor, SchedulersFactory schedulersFactory,
      FilterParamsMapper filterParamsMapper, AppRouter appRouter, BrowserHelper browserHelper,
      ResourceProvider resourceProvider, AbConfigProvider abConfigProvider,
      CategorySearchAnalytics categorySearchAnalytics, CategoriesAdInteractor categoriesAdInteractor,
      SearchAnalytics searchAnalytics, AdChoiceOptionHandler adChoiceOptionHandler) {
    return new CategorySearchVm(rxFilterManager, suggestionInteractor, presetFilterManager, categoryInteractor, schedulersFactory, filterParamsMapper, appRouter, browserHelper, resourceProvider, abConfigProvider, categorySearchAnalytics, categoriesAdInteractor, searchAnalytics, adChoiceOptionHandler);
  }
}
