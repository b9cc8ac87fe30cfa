/*
 * Builds CentrifugeCredentialsApi objects from an API URL provider and a request manager. get
 * resolves both providers on each call and passes the results to newInstance. The factory keeps no
 * instance between calls.
 */
package com.selmetec.youla.channels.centrifuge;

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
public final class CentrifugeCredentialsApi_Factory implements Factory<CentrifugeCredentialsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * The constructor is private, so factories come only from create. It stores the providers
   * unresolved, so nothing is built until get.
   */
  private CentrifugeCredentialsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CentrifugeCredentialsApi get() {
    // Both providers are asked again on each call, and a new CentrifugeCredentialsApi is returned
    // every time.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static CentrifugeCredentialsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CentrifugeCredentialsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * This is the direct construction path with the arguments already resolved, in the same order
   * the API's constructor expects.
   */
  public static CentrifugeCredentialsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new CentrifugeCredentialsApi(apiUrlProvider, requestManager);
  }
}
