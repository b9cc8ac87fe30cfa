/*
 * Constructs ProductPaymentManager objects for Dagger from a YRequestManager and a
 * ContentResolver, each obtained from its stored provider when get() is called and forwarded by
 * newInstance.
 */
package com.selmetec.youla.payment;

import android.content.ContentResolver;

import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPaymentManager_Factory implements Factory<ProductPaymentManager> {
  private final Provider<YRequestManager> rManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ProductPaymentManager_Factory(
      Provider<YRequestManager> rManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.rManagerProvider = rManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ProductPaymentManager get() {
    // The request manager provider is read first, then the content resolver provider, and a new
    // manager is built on each call.
    return newInstance(rManagerProvider.get(), contentResolverProvider.get());
  }

  public static ProductPaymentManager_Factory create(
      Provider<YRequestManager> rManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ProductPaymentManager_Factory(rManagerProvider, contentResolverProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, without going through providers.
   */
  public static ProductPaymentManager newInstance(YRequestManager rManager,
      ContentResolver contentResolver) {
    return new ProductPaymentManager(rManager, contentResolver);
  }
}
