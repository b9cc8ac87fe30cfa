/*
 * A Dagger factory for CallMeRepository. It holds a provider of CallMeApi, and each get fetches an
 * api instance from it and passes it to newInstance, which constructs the repository.
 */
package com.selmetec.youla.payment_services.data.repository;

import com.selmetec.youla.payment_services.data.api.CallMeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CallMeRepository_Factory implements Factory<CallMeRepository> {
  private final Provider<CallMeApi> callMeApiProvider;

  public CallMeRepository_Factory(Provider<CallMeApi> callMeApiProvider) {
    this.callMeApiProvider = callMeApiProvider;
  }

  @Override
  public CallMeRepository get() {
    // The CallMeApi is requested at call time, so whether repositories share an api depends on how
    // that api is bound.
    return newInstance(callMeApiProvider.get());
  }

  public static CallMeRepository_Factory create(Provider<CallMeApi> callMeApiProvider) {
    return new CallMeRepository_Factory(callMeApiProvider);
  }

  /**
   * Builds a repository directly from an existing CallMeApi without going through a provider.
   */
  public static CallMeRepository newInstance(CallMeApi callMeApi) {
    return new CallMeRepository(callMeApi);
  }
}
