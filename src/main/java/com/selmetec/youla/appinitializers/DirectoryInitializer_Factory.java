/*
 * Builds DirectoryInitializer objects for Dagger from three stored providers. Each get wraps the
 * DirectoryManager and ProductPhotoDirectoryClearer providers in separate Lazy objects and
 * resolves only the SchedulersFactory at once, so neither directory helper is created until the
 * initializer reads it. newInstance takes the two Lazy values and the schedulers factory
 * ready-made.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.product.add_product.presentation.ProductPhotoDirectoryClearer;
import com.selmetec.youla.presentation.provider.DirectoryManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectoryInitializer_Factory implements Factory<DirectoryInitializer> {
  private final Provider<DirectoryManager> directoryManagerProvider;

  /**
   * Like directoryManagerProvider, this is never called in this class; it only reaches the
   * initializer wrapped in a Lazy.
   */
  private final Provider<ProductPhotoDirectoryClearer> productPhotoDirectoryClearerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private DirectoryInitializer_Factory(
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ProductPhotoDirectoryClearer> productPhotoDirectoryClearerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.directoryManagerProvider = directoryManagerProvider;
    this.productPhotoDirectoryClearerProvider = productPhotoDirectoryClearerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public DirectoryInitializer get() {
    // Two independent Lazy wrappers mean reading one helper does not create the other. Each caches
    // its first value, so the manager and the clearer are each built at most once per initializer.
    // The argument order must match the constructor: manager, clearer, schedulers.
    return new DirectoryInitializer(
        DoubleCheck.lazy(directoryManagerProvider),
        DoubleCheck.lazy(productPhotoDirectoryClearerProvider),
        schedulersFactoryProvider.get());
  }

  public static DirectoryInitializer_Factory create(
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ProductPhotoDirectoryClearer> productPhotoDirectoryClearerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new DirectoryInitializer_Factory(
        directoryManagerProvider,
        productPhotoDirectoryClearerProvider,
        schedulersFactoryProvider);
  }

  /** Proxies {@link DirectoryInitializer#DirectoryInitializer(Lazy, Lazy, SchedulersFactory)}. */
  public static DirectoryInitializer newInstance(
      Lazy<DirectoryManager> directoryManager,
      Lazy<ProductPhotoDirectoryClearer> productPhotoDirectoryClearer,
      SchedulersFactory schedulersFactory) {
    return new DirectoryInitializer(directoryManager, productPhotoDirectoryClearer, schedulersFactory);
  }
}
