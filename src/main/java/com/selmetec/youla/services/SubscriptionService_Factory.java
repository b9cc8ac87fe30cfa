/*
 * Creates SubscriptionService instances from a YRequestManager, a YAccountManager, a YExecutors
 * and a ContentResolver, each held through its own provider. get() resolves the four providers in
 * that order and builds a new SubscriptionService through newInstance every time it is called.
 * create and newInstance are the static routes to the factory and to the service.
 */
package com.selmetec.youla.services;

import android.content.ContentResolver;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionService_Factory implements Factory<SubscriptionService> {
  private final Provider<YRequestManager> rManagerProvider;

  private final Provider<YAccountManager> aManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  /**
   * Provides the ContentResolver handed to SubscriptionService as its cr argument, the last of the
   * four constructor parameters.
   */
  private final Provider<ContentResolver> crProvider;

  public SubscriptionService_Factory(Provider<YRequestManager> rManagerProvider,
      Provider<YAccountManager> aManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> crProvider) {
    this.rManagerProvider = rManagerProvider;
    this.aManagerProvider = aManagerProvider;
    this.executorsProvider = executorsProvider;
    this.crProvider = crProvider;
  }

  @Override
  public SubscriptionService get() {
    // No result is cached, so each call returns a distinct SubscriptionService built from freshly
    // resolved provider values.
    return newInstance(rManagerProvider.get(), aManagerProvider.get(), executorsProvider.get(), crProvider.get());
  }

  public static SubscriptionService_Factory create(Provider<YRequestManager> rManagerProvider,
      Provider<YAccountManager> aManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> crProvider) {
    return new SubscriptionService_Factory(rManagerProvider, aManagerProvider, executorsProvider, crProvider);
  }

  public static SubscriptionService newInstance(YRequestManager rManager,
      YAccountManager aManager, YExecutors executors, ContentResolver cr) {
    return new SubscriptionService(rManager, aManager, executors, cr);
  }
}
