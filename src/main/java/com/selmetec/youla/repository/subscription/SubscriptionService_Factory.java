/*
 * Builds SubscriptionService objects for Dagger from one YRequestManager provider, resolving it on
 * each get() call and constructing a new service with the result.
 */
package com.selmetec.youla.repository.subscription;

import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionService_Factory implements Factory<SubscriptionService> {
  private final Provider<YRequestManager> requestManagerProvider;

  public SubscriptionService_Factory(Provider<YRequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override 
  public SubscriptionService get() {
    return newInstance(requestManagerProvider.get());
  }

  public static SubscriptionService_Factory create(
      Provider<YRequestManager> requestManagerProvider) {
    return new SubscriptionService_Factory(requestManagerProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already have a request
   * manager.
   */
  public static SubscriptionService newInstance(YRequestManager requestManager) {
    return new SubscriptionService(requestManager);
  }
}
