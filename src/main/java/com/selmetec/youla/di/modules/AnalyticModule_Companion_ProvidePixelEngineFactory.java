/*
 * Supplies the PixelEngine binding through AnalyticModule.Companion.providePixelEngine. The
 * ContentResolver and executors are resolved on each get. The OkHttpClient is forwarded as a
 * Provider and left to the engine to resolve. Qualifier metadata records ApiOkHttpClient as the
 * qualifier on that client binding, which distinguishes it from the client used for the analytics
 * queue.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.network.ApiOkHttpClient")
@DaggerGenerated
public final class AnalyticModule_Companion_ProvidePixelEngineFactory implements Factory<PixelEngine> {
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Kept as a Provider and never resolved in this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<YExecutors> executorsProvider;

  public AnalyticModule_Companion_ProvidePixelEngineFactory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<YExecutors> executorsProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public PixelEngine get() {
    // The client provider goes through unresolved, so creating the engine does not by this call
    // create the client.
    return providePixelEngine(contentResolverProvider.get(), okHttpClientProvider, executorsProvider.get());
  }

  public static AnalyticModule_Companion_ProvidePixelEngineFactory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<YExecutors> executorsProvider) {
    return new AnalyticModule_Companion_ProvidePixelEngineFactory(contentResolverProvider, okHttpClientProvider, executorsProvider);
  }

  public static PixelEngine providePixelEngine(ContentResolver contentResolver,
      Provider<OkHttpClient> okHttpClientProvider, YExecutors executors) {
    // A null result from the module method raises a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(AnalyticModule.Companion.providePixelEngine(contentResolver, okHttpClientProvider, executors));
  }
}
