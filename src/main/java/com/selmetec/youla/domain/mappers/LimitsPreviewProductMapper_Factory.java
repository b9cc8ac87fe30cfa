/*
 * Dagger factory for LimitsPreviewProductMapper, whose only dependency is a CostFormatter. create
 * keeps the provider, and get resolves it on every call and passes it to newInstance, which
 * invokes the constructor.
 */
package com.selmetec.youla.domain.mappers;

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
public final class LimitsPreviewProductMapper_Factory implements Factory<LimitsPreviewProductMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private LimitsPreviewProductMapper_Factory(Provider<CostFormatter> costFormatterProvider) {
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public LimitsPreviewProductMapper get() {
    // Nothing is cached here: each get yields a separate mapper holding whatever CostFormatter the
    // provider returns at that moment.
    return newInstance(costFormatterProvider.get());
  }

  public static LimitsPreviewProductMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider) {
    return new LimitsPreviewProductMapper_Factory(costFormatterProvider);
  }

  public static LimitsPreviewProductMapper newInstance(CostFormatter costFormatter) {
    return new LimitsPreviewProductMapper(costFormatter);
  }
}
