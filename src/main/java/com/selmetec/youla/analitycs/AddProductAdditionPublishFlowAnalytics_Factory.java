/*
 * Factory for AddProductAdditionPublishFlowAnalytics, which has one AnalyticsHolder dependency.
 * Building the factory through create() or the constructor only stores the provider. The holder is
 * requested in get(), which then calls newInstance to build a fresh analytics object, so callers
 * that need one shared instance depend on a scope applied outside this class.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProductAdditionPublishFlowAnalytics_Factory implements Factory<AddProductAdditionPublishFlowAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AddProductAdditionPublishFlowAnalytics_Factory(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public AddProductAdditionPublishFlowAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static AddProductAdditionPublishFlowAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AddProductAdditionPublishFlowAnalytics_Factory(analyticsHolderProvider);
  }

  public static AddProductAdditionPublishFlowAnalytics newInstance(
      AnalyticsHolder analyticsHolder) {
    return new AddProductAdditionPublishFlowAnalytics(analyticsHolder);
  }
}
