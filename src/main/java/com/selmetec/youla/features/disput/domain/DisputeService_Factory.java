/*
 * Builds DisputeService instances for Dagger. The factory keeps a DisputeApi provider, and each
 * get() pulls a DisputeApi from it and hands it to newInstance, which calls the DisputeService
 * constructor.
 */
package com.selmetec.youla.features.disput.domain;

import com.selmetec.youla.features.disput.data.DisputeApi;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DisputeService_Factory implements Factory<DisputeService> {
  private final Provider<DisputeApi> disputeApiProvider;

  private DisputeService_Factory(Provider<DisputeApi> disputeApiProvider) {
    this.disputeApiProvider = disputeApiProvider;
  }

  @Override
  public DisputeService get() {
    // Nothing is cached here, so every call builds a new DisputeService around whatever the
    // provider returns.
    return newInstance(disputeApiProvider.get());
  }

  public static DisputeService_Factory create(Provider<DisputeApi> disputeApiProvider) {
    return new DisputeService_Factory(disputeApiProvider);
  }

  public static DisputeService newInstance(DisputeApi disputeApi) {
    return new DisputeService(disputeApi);
  }
}
