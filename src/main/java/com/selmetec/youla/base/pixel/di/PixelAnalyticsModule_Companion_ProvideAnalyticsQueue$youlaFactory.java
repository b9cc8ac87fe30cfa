package com.selmetec.youla.base.pixel.di;

import com.selmetec.youla.base.pixel.AnalyticsQueue;
import com.selmetec.youla.base.pixel.datasource.LinkEventsRepository;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The injected OkHttpClient is the one qualified as DefaultOkHttpClient. A client with another
 * qualifier is not used here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PixelAnalyticsModule_Companion_ProvideAnalyticsQueue$youlaFactory implements Factory<AnalyticsQueue> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LinkEventsRepository> linkEventsRepositoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private PixelAnalyticsModule_Companion_ProvideAnalyticsQueue$youlaFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LinkEventsRepository> linkEventsRepositoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.linkEventsRepositoryProvider = linkEventsRepositoryProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public AnalyticsQueue get() {
    // The HTTP client is passed as an unresolved Provider, so the module decides when, or whether,
    // to build it. The other three dependencies are resolved on every get().
    return provideAnalyticsQueue$youla(okHttpClientProvider, linkEventsRepositoryProvider.get(), executorsProvider.get(), schedulersFactoryProvider.get());
  }

  public static PixelAnalyticsModule_Companion_ProvideAnalyticsQueue$youlaFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LinkEventsRepository> linkEventsRepositoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PixelAnalyticsModule_Companion_ProvideAnalyticsQueue$youlaFactory(okHttpClientProvider, linkEventsRepositoryProvider, executorsProvider, schedulersFactoryProvider);
  }

  // This static entry point skips the factory's own providers. Callers pass resolved dependencies,
  // except for the client, which stays behind a Provider.
  public static AnalyticsQueue provideAnalyticsQueue$youla(
      javax.inject.Provider<OkHttpClient> okHttpClient, LinkEventsRepository linkEventsRepository,
      YExecutors executors, SchedulersFactory schedulersFactory) {
    // If the module method returns null, this throws instead of handing null to the graph.
    return Preconditions.checkNotNullFromProvides(PixelAnalyticsModule.Companion.provideAnalyticsQueue$youla(okHttpClient, linkEventsRepository, executors, schedulersFactory));
  }
}
