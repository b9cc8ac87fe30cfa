/*
 * Supplies SavedSearchMapper to Dagger from eight providers: the favorites service, two
 * formatters, VhSettings, the current user id, saved searches with new results, resources and a
 * viewed-products filter. The qualifier metadata names SavedSearchesQualifier, so Dagger must
 * match at least one injected dependency against a binding under that qualifier rather than a
 * plain type binding. create only stores the eight providers. Every get resolves all of them in
 * field order and passes them positionally to newInstance, which calls the mapper's constructor.
 * No mapper is reused between get calls.
 */
package com.selmetec.youla.saved_search.domain.mapper;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchesWithNewResultsProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.saved_search.savedsearches.di.qualifier.SavedSearchesQualifier")
@DaggerGenerated
public final class SavedSearchMapper_Factory implements Factory<SavedSearchMapper> {
  private final Provider<FavoriteService> serviceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<VhSettings> settingsProvider;

  private final Provider<MyUserIdProvider> userIdProvider;

  /**
   * Yields the SavedSearchesWithNewResultsProvider object from the interactor package. The mapper
   * receives whatever instance this Provider returns at the time get runs.
   */
  private final Provider<SavedSearchesWithNewResultsProvider> newResultsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ViewedProductsFilter> filterProvider;

  /**
   * Each parameter is assigned to the field of the same position. Because create forwards its
   * arguments in this same order, the three parameter lists must stay aligned.
   */
  private SavedSearchMapper_Factory(Provider<FavoriteService> serviceProvider,
      Provider<Formatter> formatterProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<VhSettings> settingsProvider, Provider<MyUserIdProvider> userIdProvider,
      Provider<SavedSearchesWithNewResultsProvider> newResultsProvider,
      Provider<ResourceProvider> resourceProvider, Provider<ViewedProductsFilter> filterProvider) {
    this.serviceProvider = serviceProvider;
    this.formatterProvider = formatterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.userIdProvider = userIdProvider;
    this.newResultsProvider = newResultsProvider;
    this.resourceProvider = resourceProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public SavedSearchMapper get() {
    // Each call makes eight provider calls in field order. Any cost of building those dependencies
    // is paid again on every call, since results are not kept here.
    return newInstance(serviceProvider.get(), formatterProvider.get(), costFormatterProvider.get(), settingsProvider.get(), userIdProvider.get(), newResultsProvider.get(), resourceProvider.get(), filterProvider.get());
  }

  public static SavedSearchMapper_Factory create(Provider<FavoriteService> serviceProvider,
      Provider<Formatter> formatterProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<VhSettings> settingsProvider, Provider<MyUserIdProvider> userIdProvider,
      Provider<SavedSearchesWithNewResultsProvider> newResultsProvider,
      Provider<ResourceProvider> resourceProvider, Provider<ViewedProductsFilter> filterProvider) {
    return new SavedSearchMapper_Factory(serviceProvider, formatterProvider, costFormatterProvider, settingsProvider, userIdProvider, newResultsProvider, resourceProvider, filterProvider);
  }

  /**
   * Builds the mapper directly from already-resolved dependencies. get delegates here, so both
   * paths pass the eight arguments in the same constructor order.
   */
  public static SavedSearchMapper newInstance(FavoriteService service, Formatter formatter,
      CostFormatter costFormatter, VhSettings settings, MyUserIdProvider userIdProvider,
      SavedSearchesWithNewResultsProvider newResultsProvider, ResourceProvider resourceProvider,
      ViewedProductsFilter filter) {
    return new SavedSearchMapper(service, formatter, costFormatter, settings, userIdProvider, newResultsProvider, resourceProvider, filter);
  }
}
