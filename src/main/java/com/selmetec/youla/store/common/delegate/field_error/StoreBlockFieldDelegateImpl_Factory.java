/*
 * Builds StoreBlockFieldDelegateImpl objects for Dagger from a ResourceProvider supplied through a
 * Provider. create() only stores the provider; each get() fetches a ResourceProvider and hands it
 * to newInstance, producing a separate delegate per call.
 */
package com.selmetec.youla.store.common.delegate.field_error;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreBlockFieldDelegateImpl_Factory implements Factory<StoreBlockFieldDelegateImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private StoreBlockFieldDelegateImpl_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreBlockFieldDelegateImpl get() {
    return newInstance(resourceProvider.get());
  }

  public static StoreBlockFieldDelegateImpl_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new StoreBlockFieldDelegateImpl_Factory(resourceProvider);
  }

  // Lets a caller that already holds a ResourceProvider build the delegate directly; get() also
  // routes through here, so both paths construct it the same way.
  public static StoreBlockFieldDelegateImpl newInstance(ResourceProvider resourceProvider) {
    return new StoreBlockFieldDelegateImpl(resourceProvider);
  }
}
