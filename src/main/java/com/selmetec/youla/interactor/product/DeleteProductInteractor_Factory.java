/*
 * Builds a DeleteProductInteractor for Dagger by calling three providers: the products API, the
 * Android ContentResolver and the account manager. get() gets a value from each provider and
 * passes those values through newInstance() into the constructor. So each interactor holds the
 * objects the providers returned at the moment it was built.
 */
package com.selmetec.youla.interactor.product;

import android.content.ContentResolver;

import com.selmetec.youla.api.ProductsApi;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteProductInteractor_Factory implements Factory<DeleteProductInteractor> {
  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public DeleteProductInteractor_Factory(Provider<ProductsApi> productsApiProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    this.productsApiProvider = productsApiProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  /**
   * Calls the providers in argument order, API first. If the API provider throws, the
   * ContentResolver and account providers are never called.
   */
  @Override
  public DeleteProductInteractor get() {
    return newInstance(productsApiProvider.get(), contentResolverProvider.get(), yAccountManagerProvider.get());
  }

  public static DeleteProductInteractor_Factory create(Provider<ProductsApi> productsApiProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    return new DeleteProductInteractor_Factory(productsApiProvider, contentResolverProvider, yAccountManagerProvider);
  }

  /**
   * Accepts plain instances and does no null checks. The order must match the
   * DeleteProductInteractor constructor.
   */
  public static DeleteProductInteractor newInstance(ProductsApi productsApi,
      ContentResolver contentResolver, YAccountManager yAccountManager) {
    return new DeleteProductInteractor(productsApi, contentResolver, yAccountManager);
  }
}
