/*
 * Creates a DisputeService around a single DisputeApi for Dagger; get() resolves the provider and
 * forwards the result to newInstance, and with no scope recorded each call returns a new service.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.api.DisputeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisputeService_Factory implements Factory<DisputeService> {
  private final Provider<DisputeApi> disputeApiProvider;

  public DisputeService_Factory(Provider<DisputeApi> disputeApiProvider) {
    this.disputeApiProvider = disputeApiProvider;
  }

  @Override
  public DisputeService get() {
    return newInstance(disputeApiProvider.get());
  }

  public static DisputeService_Factory create(Provider<DisputeApi> disputeApiProvider) {
    return new DisputeService_Factory(disputeApiProvider);
  }

  /**
   * Lets a caller that already holds a DisputeApi build the service without going through a
   * provider.
   */
  public static DisputeService newInstance(DisputeApi disputeApi) {
    return new DisputeService(disputeApi);
  }
}
