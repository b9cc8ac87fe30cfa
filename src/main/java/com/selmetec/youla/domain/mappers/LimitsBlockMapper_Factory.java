/*
 * Builds LimitsBlockMapper objects for Dagger from four providers. One of them supplies a
 * LimitsBlockItemMapper, so this mapper sits above the item mapper in the object graph. create
 * stores the providers without calling them, and nothing is resolved until get runs. get pulls one
 * value from each provider and passes them to newInstance, which is the plain constructor call.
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
public final class LimitsBlockMapper_Factory implements Factory<LimitsBlockMapper> {
  // Supplies the item-level mapper. The block mapper also receives its own AB config, resource and
  // cost formatter dependencies beside it.
  private final Provider<LimitsBlockItemMapper> limitsBlockItemMapperProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private LimitsBlockMapper_Factory(
      Provider<LimitsBlockItemMapper> limitsBlockItemMapperProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.limitsBlockItemMapperProvider = limitsBlockItemMapperProvider;
    this.abConfigProvider = abConfigProvider;
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public LimitsBlockMapper get() {
    // Each call queries all four providers once, left to right, and returns a new
    // LimitsBlockMapper.
    return newInstance(limitsBlockItemMapperProvider.get(), abConfigProvider.get(), resourceProvider.get(), costFormatterProvider.get());
  }

  public static LimitsBlockMapper_Factory create(
      Provider<LimitsBlockItemMapper> limitsBlockItemMapperProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new LimitsBlockMapper_Factory(limitsBlockItemMapperProvider, abConfigProvider, resourceProvider, costFormatterProvider);
  }

  // The positional order here (item mapper, AB config, resources, cost formatter) has to match
  // both get and the LimitsBlockMapper constructor.
  public static LimitsBlockMapper newInstance(LimitsBlockItemMapper limitsBlockItemMapper,
      AbConfigProvider abConfigProvider, ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new LimitsBlockMapper(limitsBlockItemMapper, abConfigProvider, resourceProvider, costFormatter);
  }
}
