/*
 * Builds SimilarProductsDao objects for Dagger from three providers: a ContentResolver, YExecutors
 * and a SchedulersFactory. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() asks each provider in turn and hands the three values to
 * newInstance(). No scope is recorded, so every get() returns a new DAO.
 */
package com.selmetec.youla.similars_list.data;

import android.content.ContentResolver;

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
public final class SimilarProductsDao_Factory implements Factory<SimilarProductsDao> {
  /**
   * Providers are held instead of their values, so each get() asks them again and receives
   * whatever each binding supplies at that moment.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public SimilarProductsDao_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SimilarProductsDao get() {
    return newInstance(contentResolverProvider.get(), executorsProvider.get(), schedulersFactoryProvider.get());
  }

  public static SimilarProductsDao_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SimilarProductsDao_Factory(contentResolverProvider, executorsProvider, schedulersFactoryProvider);
  }

  /**
   * Takes ready-made values and skips the providers, for callers that already hold them; the
   * arguments go straight to the constructor without checks.
   */
  public static SimilarProductsDao newInstance(ContentResolver contentResolver,
      YExecutors executors, SchedulersFactory schedulersFactory) {
    return new SimilarProductsDao(contentResolver, executors, schedulersFactory);
  }
}
