/*
 * Creates DiscountsAdminScreenFabric objects for Dagger from a CostFormatter provider and a
 * ResourceProvider provider. get() pulls one value from each and passes them to newInstance(),
 * which calls the constructor with the same argument order.
 */
package com.selmetec.youla.features.discount_management.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: no instance is kept, so each get() builds a new fabric.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscountsAdminScreenFabric_Factory implements Factory<DiscountsAdminScreenFabric> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private so that instances come only through create(); the providers are stored without being
   * called.
   */
  private DiscountsAdminScreenFabric_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DiscountsAdminScreenFabric get() {
    // Cost formatter first, resources second. newInstance() also accepts ready values directly.
    return newInstance(costFormatterProvider.get(), resourceProvider.get());
  }

  public static DiscountsAdminScreenFabric_Factory create(
      Provider<CostFormatter> costFormatterProvider, Provider<ResourceProvider> resourceProvider) {
    return new DiscountsAdminScreenFabric_Factory(costFormatterProvider, resourceProvider);
  }

  /**
   * Proxies {@link DiscountsAdminScreenFabric#DiscountsAdminScreenFabric(CostFormatter, ResourceProvider)}.
   */
  public static DiscountsAdminScreenFabric newInstance(
      CostFormatter costFormatter, ResourceProvider resourceProvider) {
    return new DiscountsAdminScreenFabric(costFormatter, resourceProvider);
  }
}
