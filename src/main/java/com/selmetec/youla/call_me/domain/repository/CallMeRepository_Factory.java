/*
 * Creates a CallMeRepository around a CallMeApi for Dagger. create wraps the API provider, and
 * get() asks it for an API object and passes it to newInstance, which calls the repository
 * constructor.
 */
package com.selmetec.youla.call_me.domain.repository;

import com.selmetec.youla.call_me.data.CallMeApi;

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
public final class CallMeRepository_Factory implements Factory<CallMeRepository> {
  private final Provider<CallMeApi> apiProvider;

  private CallMeRepository_Factory(Provider<CallMeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CallMeRepository get() {
    // A new repository is built on each get(); any sharing comes from the provider.
    return newInstance(apiProvider.get());
  }

  public static CallMeRepository_Factory create(Provider<CallMeApi> apiProvider) {
    return new CallMeRepository_Factory(apiProvider);
  }

  public static CallMeRepository newInstance(CallMeApi api) {
    return new CallMeRepository(api);
  }
}
