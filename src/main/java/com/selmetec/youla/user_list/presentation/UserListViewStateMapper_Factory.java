/*
 * Builds UserListViewStateMapper objects for Dagger from a ResourceProvider and a
 * YAdapterItemFactory. create stores the two providers. Each get reads both providers once and
 * passes the values to newInstance, which calls the constructor. Callers that already hold both
 * values can use newInstance directly.
 */
package com.selmetec.youla.user_list.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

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
public final class UserListViewStateMapper_Factory implements Factory<UserListViewStateMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private UserListViewStateMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public UserListViewStateMapper get() {
    // A new mapper is built on every call. Whether the resources and item factory are shared
    // depends on how their providers are scoped.
    return newInstance(resourceProvider.get(), adapterItemFactoryProvider.get());
  }

  public static UserListViewStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new UserListViewStateMapper_Factory(resourceProvider, adapterItemFactoryProvider);
  }

  // The arguments go to the constructor in order, resources first and then the adapter item
  // factory.
  public static UserListViewStateMapper newInstance(ResourceProvider resourceProvider,
      YAdapterItemFactory adapterItemFactory) {
    return new UserListViewStateMapper(resourceProvider, adapterItemFactory);
  }
}
