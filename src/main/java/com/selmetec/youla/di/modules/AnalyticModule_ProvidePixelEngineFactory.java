/*
 * Supplies PixelEngine by asking AnalyticModule for it with a ContentResolver, an OkHttpClient
 * source and YExecutors. On each get() the ContentResolver and YExecutors providers are resolved
 * at once. The OkHttpClient provider itself is handed through untouched, so the module decides
 * whether and when a client is obtained.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AnalyticModule_ProvidePixelEngineFactory implements Factory<PixelEngine> {
  private final AnalyticModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * This factory never calls get() on this provider, unlike the other two. The module receives the
   * provider itself.
   */
  private final Provider<OkHttpClient> okhttpClientProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  public AnalyticModule_ProvidePixelEngineFactory(
      AnalyticModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.okhttpClientProvider = okhttpClientProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public PixelEngine get() {
    // Java evaluates these arguments left to right, so contentResolverProvider.get() runs before
    // yExecutorsProvider.get(). A failure in either one stops the module call.
    return providePixelEngine(module, contentResolverProvider.get(), okhttpClientProvider, yExecutorsProvider.get());
  }

  public static AnalyticModule_ProvidePixelEngineFactory create(
      AnalyticModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new AnalyticModule_ProvidePixelEngineFactory(module, contentResolverProvider, okhttpClientProvider, yExecutorsProvider);
  }

  public static PixelEngine providePixelEngine(AnalyticModule instance,
      ContentResolver contentResolver, Provider<OkHttpClient> okhttpClientProvider,
      YExecutors yExecutors) {
    return Preconditions.checkNotNull(instance.providePixelEngine(contentResolver, okhttpClientProvider, yExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
