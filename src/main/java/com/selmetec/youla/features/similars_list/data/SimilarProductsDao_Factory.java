/*
 * Builds SimilarProductsDao from a ContentResolver, a YExecutors and a SchedulersFactory. create
 * keeps the three providers. get resolves them in that order on every call and hands the values to
 * newInstance, which calls the constructor. This class caches nothing, so any sharing of one dao
 * depends on how the provider wrapping this factory is scoped.
 */
package com.selmetec.youla.features.similars_list.data;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarProductsDao_Factory implements Factory<SimilarProductsDao> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private SimilarProductsDao_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SimilarProductsDao get() {
    // Providers are called in argument order, content resolver first, so one that throws stops the
    // later ones from being resolved.
    return newInstance(contentResolverProvider.get(), executorsProvider.get(), schedulersFactoryProvider.get());
  }

  public static SimilarProductsDao_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SimilarProductsDao_Factory(contentResolverProvider, executorsProvider, schedulersFactoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a dao directly, bypassing the
   * providers.
   */
  public static SimilarProductsDao newInstance(ContentResolver contentResolver,
      YExecutors executors, SchedulersFactory schedulersFactory) {
    return new SimilarProductsDao(contentResolver, executors, schedulersFactory);
  }
}
