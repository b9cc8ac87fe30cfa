/*
 * Supplies DeleteProductInteractor objects to Dagger. create stores three providers, and each get
 * call reads one value from each of them and hands the three to newInstance, which calls the
 * interactor's constructor. The factory keeps no built interactor, so every get yields a new one;
 * whether the dependencies are shared depends on the providers.
 */
package com.selmetec.youla.features.product.details.domain;

import android.content.ContentResolver;

import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.product.common.data.ProductsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteProductInteractor_Factory implements Factory<DeleteProductInteractor> {
  // Read on every get call rather than once at creation, so a provider that returns fresh objects
  // gives each interactor its own dependency.
  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  // Private so outside code goes through create; the providers are stored without any null check.
  private DeleteProductInteractor_Factory(Provider<ProductsApi> productsApiProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.productsApiProvider = productsApiProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public DeleteProductInteractor get() {
    return newInstance(productsApiProvider.get(), contentResolverProvider.get(), accountManagerProvider.get());
  }

  public static DeleteProductInteractor_Factory create(
      Provider<ProductsApi> productsApiProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new DeleteProductInteractor_Factory(productsApiProvider, contentResolverProvider, accountManagerProvider);
  }

  // Lets a caller that already holds the three values build the interactor without the providers.
  public static DeleteProductInteractor newInstance(ProductsApi productsApi,
      ContentResolver contentResolver, YAccountManager accountManager) {
    return new DeleteProductInteractor(productsApi, contentResolver, accountManager);
  }
}
