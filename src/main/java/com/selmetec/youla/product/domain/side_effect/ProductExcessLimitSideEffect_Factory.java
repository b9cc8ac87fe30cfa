/*
 * Creates ProductExcessLimitSideEffect from a single CostFormatter provider, resolving it on every
 * get() and constructing a new side effect each time; unlike the other factories here, the class
 * records no scope name.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductExcessLimitSideEffect_Factory implements Factory<ProductExcessLimitSideEffect> {
  private final Provider<CostFormatter> costFormatterProvider;

  public ProductExcessLimitSideEffect_Factory(Provider<CostFormatter> costFormatterProvider) {
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public ProductExcessLimitSideEffect get() {
    // If the cost formatter provider throws, no side effect is created and the exception reaches
    // the caller unchanged.
    return newInstance(costFormatterProvider.get());
  }

  public static ProductExcessLimitSideEffect_Factory create(
      Provider<CostFormatter> costFormatterProvider) {
    return new ProductExcessLimitSideEffect_Factory(costFormatterProvider);
  }

  public static ProductExcessLimitSideEffect newInstance(CostFormatter costFormatter) {
    return new ProductExcessLimitSideEffect(costFormatter);
  }
}
