/*
 * Supplies the AnalyticsQueue binding by delegating to
 * AnalyticModule.Companion.provideAnalyticsQueue. The link events repository, executors and
 * schedulers factory are resolved on every get. The OkHttpClient provider is handed over
 * unresolved, so the queue decides when to obtain the client. The qualifier metadata records
 * DefaultOkHttpClient, which marks which client binding that provider carries. Singleton scope is
 * noted for the binding, but this factory delegates anew on each get.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.pixel.AnalyticsQueue;
import com.selmetec.youla.base.pixel.datasource.LinkEventsRepository;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.network.DefaultOkHttpClient")
@DaggerGenerated
public final class AnalyticModule_Companion_ProvideAnalyticsQueueFactory implements Factory<AnalyticsQueue> {
  /**
   * Never resolved inside this class; it is only forwarded to the module method as a Provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LinkEventsRepository> linkEventsRepositoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public AnalyticModule_Companion_ProvideAnalyticsQueueFactory(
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
    // Three dependencies are resolved here, while okHttpClientProvider is passed without calling
    // get, so building the queue does not by this line create the HTTP client.
    return provideAnalyticsQueue(okHttpClientProvider, linkEventsRepositoryProvider.get(), executorsProvider.get(), schedulersFactoryProvider.get());
  }

  public static AnalyticModule_Companion_ProvideAnalyticsQueueFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LinkEventsRepository> linkEventsRepositoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    // Used by component code to wire the four providers.
    return new AnalyticModule_Companion_ProvideAnalyticsQueueFactory(okHttpClientProvider, linkEventsRepositoryProvider, executorsProvider, schedulersFactoryProvider);
  }

  public static AnalyticsQueue provideAnalyticsQueue(Provider<OkHttpClient> okHttpClientProvider,
      LinkEventsRepository linkEventsRepository, YExecutors executors,
      SchedulersFactory schedulersFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null queue never enters the graph.
    return Preconditions.checkNotNullFromProvides(AnalyticModule.Companion.provideAnalyticsQueue(okHttpClientProvider, linkEventsRepository, executors, schedulersFactory));
  }
}
