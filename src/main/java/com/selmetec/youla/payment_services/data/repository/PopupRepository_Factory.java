/*
 * Builds PopupRepository objects for the object graph on top of a PopupApi supplier. create stores
 * the supplier, and get asks it for an API and passes it to newInstance. PopupApi_Factory fits the
 * supplier type.
 */
package com.selmetec.youla.payment_services.data.repository;

import com.selmetec.youla.payment_services.data.api.PopupApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupRepository_Factory implements Factory<PopupRepository> {
  /**
   * Queried on every get.
   */
  private final Provider<PopupApi> popupApiProvider;

  private PopupRepository_Factory(Provider<PopupApi> popupApiProvider) {
    this.popupApiProvider = popupApiProvider;
  }

  @Override
  public PopupRepository get() {
    // Returns a new repository each call.
    return newInstance(popupApiProvider.get());
  }

  /**
   * Does not call the supplier.
   */
  public static PopupRepository_Factory create(Provider<PopupApi> popupApiProvider) {
    return new PopupRepository_Factory(popupApiProvider);
  }

  /**
   * Builds the repository around an existing API.
   */
  public static PopupRepository newInstance(PopupApi popupApi) {
    return new PopupRepository(popupApi);
  }
}
