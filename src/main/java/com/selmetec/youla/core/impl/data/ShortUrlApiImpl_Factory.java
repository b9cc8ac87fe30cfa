/*
 * Supplies ShortUrlApiImpl objects to Dagger. create stores an ApiUrlProvider provider and a
 * RequestManager provider, and each get() reads both and passes them to newInstance, which calls
 * the constructor. Nothing is cached here, so repeated get() calls give distinct objects.
 */
package com.selmetec.youla.core.impl.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortUrlApiImpl_Factory implements Factory<ShortUrlApiImpl> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private ShortUrlApiImpl_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ShortUrlApiImpl get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static ShortUrlApiImpl_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new ShortUrlApiImpl_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Can be called without any providers. The argument order here is URL provider first, then
   * request manager, which is the reverse of the SEO resolver factory; because the two types
   * differ, a swapped call fails to compile.
   */
  public static ShortUrlApiImpl newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ShortUrlApiImpl(apiUrlProvider, requestManager);
  }
}
