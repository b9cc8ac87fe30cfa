/*
 * Supplies SafeDealReducer instances for Dagger: get reads the ResourceProvider from its provider
 * on each call and hands it to newInstance, which runs the reducer constructor.
 */
package com.selmetec.youla.safe_deal.domain;

import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class SafeDealReducer_Factory implements Factory<SafeDealReducer> {
  private final Provider<ResourceProvider> resourceProvider;

  private SafeDealReducer_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SafeDealReducer get() {
    // A new reducer is built on every call, since nothing is cached in this factory.
    return newInstance(resourceProvider.get());
  }

  // This is the only way to build the factory, since its constructor is private.
  public static SafeDealReducer_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new SafeDealReducer_Factory(resourceProvider);
  }

  public static SafeDealReducer newInstance(ResourceProvider resourceProvider) {
    return new SafeDealReducer(resourceProvider);
  }
}
