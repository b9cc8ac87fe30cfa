/*
 * Produces ProductLoadInteractor instances for Dagger from four providers: the user service
 * provider, the products repository provider, the push image loader and the image URI manager.
 * create keeps the providers without calling them. Each get resolves all four in that order and
 * passes the results to newInstance, which invokes the constructor with the same ordering.
 */
package com.selmetec.youla.base.push.domain.interactor.load;

import com.selmetec.youla.domain.provider.ProductsRepositoryProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.presentation.utils.image.ImageUriManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata means the binding is unscoped, so two get calls yield two distinct
 * interactors.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductLoadInteractor_Factory implements Factory<ProductLoadInteractor> {
  // Each provider field is set once in the private constructor and never reassigned, so a factory
  // always resolves from the same four sources.
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<ProductsRepositoryProvider> productsRepositoryProvider;

  private final Provider<PushImageLoader> pushImageLoaderProvider;

  private final Provider<ImageUriManager> imageUriManagerProvider;

  private ProductLoadInteractor_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductsRepositoryProvider> productsRepositoryProvider,
      Provider<PushImageLoader> pushImageLoaderProvider,
      Provider<ImageUriManager> imageUriManagerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.pushImageLoaderProvider = pushImageLoaderProvider;
    this.imageUriManagerProvider = imageUriManagerProvider;
  }

  @Override
  public ProductLoadInteractor get() {
    // Every provider is called on each get, so unscoped dependencies are also rebuilt for each new
    // interactor.
    return newInstance(userServiceProvider.get(), productsRepositoryProvider.get(), pushImageLoaderProvider.get(), imageUriManagerProvider.get());
  }

  public static ProductLoadInteractor_Factory create(
      Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductsRepositoryProvider> productsRepositoryProvider,
      Provider<PushImageLoader> pushImageLoaderProvider,
      Provider<ImageUriManager> imageUriManagerProvider) {
    return new ProductLoadInteractor_Factory(userServiceProvider, productsRepositoryProvider, pushImageLoaderProvider, imageUriManagerProvider);
  }

  // newInstance takes values that are already built, so it can create an interactor without going
  // through any provider.
  public static ProductLoadInteractor newInstance(UserServiceProvider userServiceProvider,
      ProductsRepositoryProvider productsRepositoryProvider, PushImageLoader pushImageLoader,
      ImageUriManager imageUriManager) {
    return new ProductLoadInteractor(userServiceProvider, productsRepositoryProvider, pushImageLoader, imageUriManager);
  }
}
