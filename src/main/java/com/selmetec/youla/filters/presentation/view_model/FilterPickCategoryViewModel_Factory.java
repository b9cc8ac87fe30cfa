/*
 * Builds FilterPickCategoryViewModel instances from seven providers: bundle and scheduler
 * factories, resources, category access, the apply-new-category interactor, analytics and the
 * suggested-category loader. get resolves every provider once per call and forwards the values in
 * a fixed order to newInstance, which invokes the constructor. create mirrors the constructor for
 * callers that hold providers. The only state is the seven final provider fields, set once and
 * never changed.
 */
package com.selmetec.youla.filters.presentation.view_model;

import com.selmetec.youla.filters.domain.analytic.FilterPickCategoryAnalytics;
import com.selmetec.youla.filters.domain.interactor.ApplyFilterNewCategoryInteractor;
import com.selmetec.youla.filters.domain.interactor.SearchSuggestedCategoryLoader;
import com.selmetec.youla.providers.CategoryInteractorProvider;
import com.selmetec.youla.utils.BundleFactory;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FilterPickCategoryViewModel_Factory implements Factory<FilterPickCategoryViewModel> {
  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Despite the field name, this holds a Provider of CategoryInteractorProvider. Its get yields
   * that CategoryInteractorProvider object, which newInstance passes on unchanged.
   */
  private final Provider<CategoryInteractorProvider> categoryInteractorProvider;

  private final Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider;

  private final Provider<FilterPickCategoryAnalytics> filterPickCategoryAnalyticsProvider;

  private final Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider;

  /**
   * Providers are stored without null checks, so a null argument shows up only when get calls it.
   */
  public FilterPickCategoryViewModel_Factory(Provider<BundleFactory> bundleFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CategoryInteractorProvider> categoryInteractorProvider,
      Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider,
      Provider<FilterPickCategoryAnalytics> filterPickCategoryAnalyticsProvider,
      Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider) {
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.applyFilterNewCategoryInteractorProvider = applyFilterNewCategoryInteractorProvider;
    this.filterPickCategoryAnalyticsProvider = filterPickCategoryAnalyticsProvider;
    this.searchSuggestedCategoryLoaderProvider = searchSuggestedCategoryLoaderProvider;
  }

  @Override
  public FilterPickCategoryViewModel get() {
    // Every call resolves all seven providers in the listed order and builds a new view model. If
    // one provider throws, no view model is built, and the providers earlier in the list have
    // already been called.
    return newInstance(bundleFactoryProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get(), categoryInteractorProvider.get(), applyFilterNewCategoryInteractorProvider.get(), filterPickCategoryAnalyticsProvider.get(), searchSuggestedCategoryLoaderProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order, so callers can get a
   * factory from providers alone.
   */
  public static FilterPickCategoryViewModel_Factory create(
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CategoryInteractorProvider> categoryInteractorProvider,
      Provider<ApplyFilterNewCategoryInteractor> applyFilterNewCategoryInteractorProvider,
      Provider<FilterPickCategoryAnalytics> filterPickCategoryAnalyticsProvider,
      Provider<SearchSuggestedCategoryLoader> searchSuggestedCategoryLoaderProvider) {
    return new FilterPickCategoryViewModel_Factory(bundleFactoryProvider, schedulersFactoryProvider, resourceProviderProvider, categoryInteractorProvider, applyFilterNewCategoryInteractorProvider, filterPickCategoryAnalyticsProvider, searchSuggestedCategoryLoaderProvider);
  }

  /**
   * Arguments are forwarded by position to the FilterPickCategoryViewModel constructor. All seven
   * parameter types are distinct, so a misordered call fails to compile rather than silently
   * swapping values.
   */
  public static FilterPickCategoryViewModel newInstance(BundleFactory bundleFactory,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      CategoryInteractorProvider categoryInteractorProvider,
      ApplyFilterNewCategoryInteractor applyFilterNewCategoryInteractor,
      FilterPickCategoryAnalytics filterPickCategoryAnalytics,
      SearchSuggestedCategoryLoader searchSuggestedCategoryLoader) {
    return new FilterPickCategoryViewModel(bundleFactory, schedulersFactory, resourceProvider, categoryInteractorProvider, applyFilterNewCategoryInteractor, filterPickCategoryAnalytics, searchSuggestedCategoryLoader);
  }
}
