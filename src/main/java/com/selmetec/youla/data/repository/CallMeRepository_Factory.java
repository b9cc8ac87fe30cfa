/*
 * Supplies CallMeRepository instances that wrap a CallMeApi taken from the stored provider.
 */
package com.selmetec.youla.data.repository;

import com.selmetec.youla.data.api.CallMeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallMeRepository_Factory implements Factory<CallMeRepository> {
  private final Provider<CallMeApi> apiProvider;

  public CallMeRepository_Factory(Provider<CallMeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves the api on each call and builds a new repository around it through newInstance.
   */
  @Override
  public CallMeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static CallMeRepository_Factory create(Provider<CallMeApi> apiProvider) {
    return new CallMeRepository_Factory(apiProvider);
  }

  public static CallMeRepository newInstance(CallMeApi api) {
    return new CallMeRepository(api);
  }
}
