/*
 * Resolves an ApiUrlProvider and a RequestManager and passes them to
 * NetworkModule.providePriceCommissionApi to obtain a PriceCommissionApi. The empty qualifier
 * metadata means neither the result nor its inputs carry a qualifier, so the RequestManager
 * requested is the unqualified binding, distinct from the ExternalRequestManager and
 * ImageUploadRequestManager ones. No scope is recorded, so each get() builds anew.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.features.product.add_product.data.PriceCommissionApi;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvidePriceCommissionApiFactory
    implements Factory<PriceCommissionApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Unqualified RequestManager, resolved on each get().
   */
  private final Provider<RequestManager> requestManagerProvider;

  private NetworkModule_ProvidePriceCommissionApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PriceCommissionApi get() {
    // The URL provider is resolved first; an exception there skips the request manager.
    return providePriceCommissionApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvidePriceCommissionApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvidePriceCommissionApiFactory(
        module, apiUrlProvider, requestManagerProvider);
  }

  public static PriceCommissionApi providePriceCommissionApi(
      NetworkModule instance,
      ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    // A null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providePriceCommissionApi(apiUrlProvider, requestManager));
  }
}
