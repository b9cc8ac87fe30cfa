/*
 * Builds the PixelEngine by resolving a ContentResolver and YExecutors from their providers and
 * passing them, with the OkHttpClient provider itself, to the companion's providePixelEngine
 * method. The OkHttpClient is passed unresolved, so the client is fetched only when the engine
 * calls get() on it. The result is checked for null before it is returned.
 */
package com.selmetec.youla.base.pixel.di;

import android.content.ContentResolver;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.base.utils.rx.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.ApiOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PixelAnalyticsModule_Companion_ProvidePixelEngineFactory implements Factory<PixelEngine> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<YExecutors> executorsProvider;

  private PixelAnalyticsModule_Companion_ProvidePixelEngineFactory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<YExecutors> executorsProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public PixelEngine get() {
    // Two providers are resolved here on each call, but okHttpClientProvider is forwarded
    // untouched; the static method accepts it as a javax.inject.Provider.
    return providePixelEngine(contentResolverProvider.get(), okHttpClientProvider, executorsProvider.get());
  }

  // Only stores the three providers; nothing is resolved until get() runs, so a provider that
  // fails shows up there, not here.
  public static PixelAnalyticsModule_Companion_ProvidePixelEngineFactory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<YExecutors> executorsProvider) {
    return new PixelAnalyticsModule_Companion_ProvidePixelEngineFactory(contentResolverProvider, okHttpClientProvider, executorsProvider);
  }

  public static PixelEngine providePixelEngine(ContentResolver contentResolver,
      javax.inject.Provider<OkHttpClient> okHttpClient, YExecutors executors) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so callers never receive a null engine.
    return Preconditions.checkNotNullFromProvides(PixelAnalyticsModule.Companion.providePixelEngine(contentResolver, okHttpClient, executors));
  }
}
