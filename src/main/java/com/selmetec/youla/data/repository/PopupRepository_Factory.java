/*
 * Supplies PopupRepository instances that wrap a PopupApi taken from the stored provider.
 */
package com.selmetec.youla.data.repository;

import com.selmetec.youla.data.api.PopupApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupRepository_Factory implements Factory<PopupRepository> {
  private final Provider<PopupApi> apiProvider;

  public PopupRepository_Factory(Provider<PopupApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves the api on each call and builds a new repository around it through newInstance.
   */
  @Override
  public PopupRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PopupRepository_Factory create(Provider<PopupApi> apiProvider) {
    return new PopupRepository_Factory(apiProvider);
  }

  public static PopupRepository newInstance(PopupApi api) {
    return new PopupRepository(api);
  }
}
