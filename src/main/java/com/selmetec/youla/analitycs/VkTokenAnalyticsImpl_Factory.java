/*
 * Creates VkTokenAnalyticsImpl instances for the dependency graph from one AnalyticsHolder
 * dependency, resolved through a provider when get() runs rather than when the factory is created.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VkTokenAnalyticsImpl_Factory implements Factory<VkTokenAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public VkTokenAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public VkTokenAnalyticsImpl get() {
    // Unscoped: each call yields a different object built from whatever holder the provider
    // returns.
    return newInstance(holderProvider.get());
  }

  // Only wraps the provider.
  public static VkTokenAnalyticsImpl_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new VkTokenAnalyticsImpl_Factory(holderProvider);
  }

  public static VkTokenAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new VkTokenAnalyticsImpl(holder);
  }
}
