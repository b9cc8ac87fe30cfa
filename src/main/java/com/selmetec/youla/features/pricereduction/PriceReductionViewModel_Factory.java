/*
 * Builds PriceReductionViewModel from three dependencies: a SuggestionPriceProvider, a
 * SuggestionPriceMapper and a CostFormatter. create stores one Provider per dependency. get
 * resolves all three at call time, in constructor order, and then delegates to newInstance.
 */
package com.selmetec.youla.features.pricereduction;

import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceReductionViewModel_Factory implements Factory<PriceReductionViewModel> {
  private final Provider<SuggestionPriceProvider> suggestionPriceProviderProvider;

  private final Provider<SuggestionPriceMapper> suggestionPriceMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Private, so instances come only from create.
   */
  private PriceReductionViewModel_Factory(
      Provider<SuggestionPriceProvider> suggestionPriceProviderProvider,
      Provider<SuggestionPriceMapper> suggestionPriceMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.suggestionPriceProviderProvider = suggestionPriceProviderProvider;
    this.suggestionPriceMapperProvider = suggestionPriceMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public PriceReductionViewModel get() {
    // Each get call resolves all three providers again and yields a new ViewModel. The
    // CostFormatter passed here is fetched separately from any formatter the mapper received
    // through its own factory.
    return newInstance(suggestionPriceProviderProvider.get(), suggestionPriceMapperProvider.get(), costFormatterProvider.get());
  }

  public static PriceReductionViewModel_Factory create(
      Provider<SuggestionPriceProvider> suggestionPriceProviderProvider,
      Provider<SuggestionPriceMapper> suggestionPriceMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new PriceReductionViewModel_Factory(suggestionPriceProviderProvider, suggestionPriceMapperProvider, costFormatterProvider);
  }

  /**
   * The argument order mirrors the ViewModel constructor, so any change to that constructor must
   * also be made here and in get.
   */
  public static PriceReductionViewModel newInstance(SuggestionPriceProvider suggestionPriceProvider,
      SuggestionPriceMapper suggestionPriceMapper, CostFormatter costFormatter) {
    return new PriceReductionViewModel(suggestionPriceProvider, suggestionPriceMapper, costFormatter);
  }
}
