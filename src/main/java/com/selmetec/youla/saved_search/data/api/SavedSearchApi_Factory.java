/*
 * Builds SavedSearchApi objects from two dependencies, a RequestManager and an ApiUrlProvider,
 * each fetched from its own provider whenever get() runs. create() stores both providers, and
 * newInstance() takes the resolved objects and passes them to the constructor in the same order.
 */
package com.selmetec.youla.saved_search.data.api;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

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
public final class SavedSearchApi_Factory implements Factory<SavedSearchApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private SavedSearchApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SavedSearchApi get() {
    // Both providers are resolved on every call, so each SavedSearchApi is built from whatever the
    // providers return at that moment.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static SavedSearchApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new SavedSearchApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static SavedSearchApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new SavedSearchApi(requestManager, apiUrlProvider);
  }
}
