/*
 * Dagger factory for ProductDatabaseHelper. It holds a provider for each of the four constructor
 * arguments. Each get() resolves all four and calls newInstance, so every call builds a new helper
 * with its own ProductCursorFunction. The static create and newInstance methods let other Dagger
 * classes build the factory or the helper directly.
 */
package com.selmetec.youla.features.product.details.data;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDatabaseHelper_Factory implements Factory<ProductDatabaseHelper> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  /**
   * Private; instances are obtained through create.
   */
  private ProductDatabaseHelper_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  /**
   * Resolves every provider on each call; nothing is cached here.
   */
  @Override
  public ProductDatabaseHelper get() {
    return newInstance(contentResolverProvider.get(), executorsProvider.get(), schedulersFactoryProvider.get(), categoryInteractorProvider.get());
  }

  public static ProductDatabaseHelper_Factory create(
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new ProductDatabaseHelper_Factory(contentResolverProvider, executorsProvider, schedulersFactoryProvider, categoryInteractorProvider);
  }

  /**
   * Builds the helper from values already resolved, without going through the providers.
   */
  public static ProductDatabaseHelper newInstance(ContentResolver contentResolver,
      YExecutors executors, SchedulersFactory schedulersFactory,
      CategoryInteractor categoryInteractor) {
    return new ProductDatabaseHelper(contentResolver, executors, schedulersFactory, categoryInteractor);
  }
}
