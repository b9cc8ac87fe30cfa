/*
 * Supplies LimitsBlockItemMapper instances to Dagger. create stores the three providers once, and
 * the factory keeps them for its whole life. Each get call reads one value from each provider, in
 * the order resource, AB config, cost formatter, and hands them to newInstance. Callers that
 * already hold the three objects can also call newInstance directly.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LimitsBlockItemMapper_Factory implements Factory<LimitsBlockItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private LimitsBlockItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.abConfigProvider = abConfigProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public LimitsBlockItemMapper get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order, and a new mapper is built on every call.
    return newInstance(resourceProvider.get(), abConfigProvider.get(), costFormatterProvider.get());
  }

  public static LimitsBlockItemMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new LimitsBlockItemMapper_Factory(resourceProvider, abConfigProvider, costFormatterProvider);
  }

  // Parameter order must match the LimitsBlockItemMapper constructor, because the call is
  // positional.
  public static LimitsBlockItemMapper newInstance(ResourceProvider resourceProvider,
      AbConfigProvider abConfigProvider, CostFormatter costFormatter) {
    return new LimitsBlockItemMapper(resourceProvider, abConfigProvider, costFormatter);
  }
}
