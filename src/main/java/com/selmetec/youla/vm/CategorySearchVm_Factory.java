/*
 * Supplies CategorySearchVm instances through Dagger's Factory contract. Eight providers, for
 * filter, suggestion, column-mode, analytics, preset, category, scheduler and mapping
 * dependencies, are captured once by the constructor or by the static create shortcut. Each get
 * call resolves all of them and forwards the results to newInstance, which is the single place
 * that calls the CategorySearchVm constructor. Code that already holds the concrete objects can
 * call newInstance directly and skip the providers.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.VisitAdFromMain;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager;
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategorySearchVm_Factory implements Factory<CategorySearchVm> {
  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<SuggestionInteractor> suggestionInteractorProvider;

  /**
   * The field is a Provider of the ColumnModeProvider type, so columnModeProvider.get() returns a
   * ColumnModeProvider object rather than a column mode value.
   */
  private final Provider<ColumnModeProvider> columnModeProvider;

  private final Provider<VisitAdFromMain> visitAdMainAnalyticsProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  public CategorySearchVm_Factory(Provider<RxFilterManager> filterManagerProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<ColumnModeProvider> columnModeProvider,
      Provider<VisitAdFromMain> visitAdMainAnalyticsProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider) {
    this.filterManagerProvider = filterManagerProvider;
    this.suggestionInteractorProvider = suggestionInteractorProvider;
    this.columnModeProvider = columnModeProvider;
    this.visitAdMainAnalyticsProvider = visitAdMainAnalyticsProvider;
    this.presetFilterManagerProvider = presetFilterManagerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
  }

  @Override
  public CategorySearchVm get() {
    // The providers are resolved left to right in the constructor's parameter order, and a new
    // CategorySearchVm is built on every call. Any provider that throws stops construction before
    // the view model exists.
    return newInstance(filterManagerProvider.get(), suggestionInteractorProvider.get(), columnModeProvider.get(), visitAdMainAnalyticsProvider.get(), presetFilterManagerProvider.get(), categoryInteractorProvider.get(), schedulersFactoryProvider.get(), filterParamsMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can obtain the factory without using new.
   */
  public static CategorySearchVm_Factory create(Provider<RxFilterManager> filterManagerProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<ColumnModeProvider> columnModeProvider,
      Provider<VisitAdFromMain> visitAdMainAnalyticsProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider) {
    return new CategorySearchVm_Factory(filterManagerProvider, suggestionInteractorProvider, columnModeProvider, visitAdMainAnalyticsProvider, presetFilterManagerProvider, categoryInteractorProvider, schedulersFactoryProvider, filterParamsMapperProvider);
  }

  /**
   * All eight parameter types differ, so if the CategorySearchVm constructor is reordered, this
   * call fails to compile instead of silently passing arguments in the wrong slots.
   */
  public static CategorySearchVm newInstance(RxFilterManager filterManager,
      SuggestionInteractor suggestionInteractor, ColumnModeProvider columnModeProvider,
      VisitAdFromMain visitAdMainAnalytics, PresetFilterManager presetFilterManager,
      CategoryInteractor categoryInteractor, SchedulersFactory schedulersFactory,
      FilterParamsMapper filterParamsMapper) {
    return new CategorySearchVm(filterManager, suggestionInteractor, columnModeProvider, visitAdMainAnalytics, presetFilterManager, categoryInteractor, schedulersFactory, filterParamsMapper);
  }
}
