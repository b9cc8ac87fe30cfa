/*
 * Builds ChooseDeliveryPointRouterFactory objects for Dagger from a DeliveryFlowRouter provider.
 * The router is fetched on each get(), so each new router factory gets whatever instance that
 * binding yields at that moment. newInstance lets callers skip the provider and pass a router
 * directly.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseDeliveryPointRouterFactory_Factory implements Factory<ChooseDeliveryPointRouterFactory> {
  private final Provider<DeliveryFlowRouter> flowRouterProvider;

  private ChooseDeliveryPointRouterFactory_Factory(
      Provider<DeliveryFlowRouter> flowRouterProvider) {
    this.flowRouterProvider = flowRouterProvider;
  }

  @Override
  public ChooseDeliveryPointRouterFactory get() {
    return newInstance(flowRouterProvider.get());
  }

  /**
   * Returns a new factory object per call, holding the given provider unresolved.
   */
  public static ChooseDeliveryPointRouterFactory_Factory create(
      Provider<DeliveryFlowRouter> flowRouterProvider) {
    return new ChooseDeliveryPointRouterFactory_Factory(flowRouterProvider);
  }

  public static ChooseDeliveryPointRouterFactory newInstance(DeliveryFlowRouter flowRouter) {
    return new ChooseDeliveryPointRouterFactory(flowRouter);
  }
}
