/*
 * Creates PaymentConfigServices objects, whose only dependency is a YRequestManager obtained from
 * a single provider. get() resolves that provider and constructs a new PaymentConfigServices per
 * call. create builds the factory, and newInstance builds the service from a request manager
 * already in hand.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfigServices_Factory implements Factory<PaymentConfigServices> {
  private final Provider<YRequestManager> requestManagerProvider;

  public PaymentConfigServices_Factory(Provider<YRequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PaymentConfigServices get() {
    return newInstance(requestManagerProvider.get());
  }

  public static PaymentConfigServices_Factory create(
      Provider<YRequestManager> requestManagerProvider) {
    return new PaymentConfigServices_Factory(requestManagerProvider);
  }

  public static PaymentConfigServices newInstance(YRequestManager requestManager) {
    return new PaymentConfigServices(requestManager);
  }
}
