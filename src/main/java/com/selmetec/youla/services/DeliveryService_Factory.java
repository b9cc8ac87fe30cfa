/*
 * Creates DeliveryService instances from three injected dependencies: a YRequestManager, a
 * YAccountManager and an Android ContentResolver. The three providers are stored at construction
 * and resolved only inside get(). The dependencies are therefore looked up lazily, once per
 * requested service, and each call yields a separate DeliveryService. create and newInstance are
 * static shortcuts for building the factory or the service.
 */
package com.selmetec.youla.services;

import android.content.ContentResolver;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryService_Factory implements Factory<DeliveryService> {
  private final Provider<YRequestManager> rManagerProvider;

  private final Provider<YAccountManager> accManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public DeliveryService_Factory(
      Provider<YRequestManager> rManagerProvider,
      Provider<YAccountManager> accManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.rManagerProvider = rManagerProvider;
    this.accManagerProvider = accManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public DeliveryService get() {
    // Arguments go in the order request manager, account manager, content resolver. The three have
    // different types, so passing them in the wrong order would not compile.
    return newInstance(rManagerProvider.get(), accManagerProvider.get(), contentResolverProvider.get());
  }

  public static DeliveryService_Factory create(Provider<YRequestManager> rManagerProvider,
      Provider<YAccountManager> accManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new DeliveryService_Factory(rManagerProvider, accManagerProvider, contentResolverProvider);
  }

  public static DeliveryService newInstance(YRequestManager rManager, YAccountManager accManager,
      ContentResolver contentResolver) {
    return new DeliveryService(rManager, accManager, contentResolver);
  }
}
