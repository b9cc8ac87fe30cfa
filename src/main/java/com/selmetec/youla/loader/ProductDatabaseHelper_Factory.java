/*
 * Dagger factory that builds ProductDatabaseHelper from a ContentResolver, a YExecutors, a
 * SchedulersFactory and a CategoryInteractor. The constructor and create() keep the four providers
 * unresolved. get() asks each for an instance in that order and forwards them to newInstance. With
 * no scope recorded, every get() yields a separate helper holding whatever instances the providers
 * return at that moment.
 */
package com.selmetec.youla.loader;

import android.content.ContentResolver;

import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDatabaseHelper_Factory implements Factory<ProductDatabaseHelper> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  public ProductDatabaseHelper_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public ProductDatabaseHelper get() {
    // Arguments are evaluated left to right, so the ContentResolver is fetched first. An exception
    // from any provider stops the build before later providers are called.
    return newInstance(contentResolverProvider.get(), executorsProvider.get(), schedulersFactoryProvider.get(), categoryInteractorProvider.get());
  }

  public static ProductDatabaseHelper_Factory create(
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new ProductDatabaseHelper_Factory(contentResolverProvider, executorsProvider, schedulersFactoryProvider, categoryInteractorProvider);
  }

  // Used by get() and by callers holding resolved instances. The four arguments map one to one, in
  // order, onto the helper's constructor.
  public static ProductDatabaseHelper newInstance(ContentResolver contentResolver,
      YExecutors executors, SchedulersFactory schedulersFactory,
      CategoryInteractor categoryInteractor) {
    return new ProductDatabaseHelper(contentResolver, executors, schedulersFactory, categoryInteractor);
  }
}
