/*
 * Dagger factory that builds a new CentrifugeCredentialsService on every get call, taking the
 * YRequestManager from its provider at that moment, so any sharing of the manager depends on how
 * that provider is scoped.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CentrifugeCredentialsService_Factory implements Factory<CentrifugeCredentialsService> {
  private final Provider<YRequestManager> reqManProvider;

  public CentrifugeCredentialsService_Factory(Provider<YRequestManager> reqManProvider) {
    this.reqManProvider = reqManProvider;
  }

  @Override
  public CentrifugeCredentialsService get() {
    return new CentrifugeCredentialsService(reqManProvider.get());
  }

  public static CentrifugeCredentialsService_Factory create(
      Provider<YRequestManager> reqManProvider) {
    return new CentrifugeCredentialsService_Factory(reqManProvider);
  }
}
