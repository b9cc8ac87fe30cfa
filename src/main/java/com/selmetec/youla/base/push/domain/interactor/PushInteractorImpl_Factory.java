/*
 * Assembles PushInteractorImpl from an interceptor factory, an input filter, analytics and a
 * mapper, all resolved from providers when the interactor is built. The factory holds only the
 * four providers given to create(). Each get() fetches every dependency again and builds a new
 * interactor, since no scope is recorded.
 */
package com.selmetec.youla.base.push.domain.interactor;

import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.base.push.domain.filter.PushInputFilter;
import com.selmetec.youla.base.push.domain.interceptor.PushInterceptorFactory;
import com.selmetec.youla.base.push.domain.mapper.PushMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushInteractorImpl_Factory implements Factory<PushInteractorImpl> {
  private final Provider<PushInterceptorFactory> interceptorFactoryProvider;

  private final Provider<PushInputFilter> inputFilterProvider;

  private final Provider<PushAnalytics> analyticsProvider;

  private final Provider<PushMapper> mapperProvider;

  // Private so instances come only from create(), which stores the providers without checking
  // them; a null provider surfaces only when get() runs.
  private PushInteractorImpl_Factory(Provider<PushInterceptorFactory> interceptorFactoryProvider,
      Provider<PushInputFilter> inputFilterProvider, Provider<PushAnalytics> analyticsProvider,
      Provider<PushMapper> mapperProvider) {
    this.interceptorFactoryProvider = interceptorFactoryProvider;
    this.inputFilterProvider = inputFilterProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PushInteractorImpl get() {
    // Every dependency is fetched anew on each call, in constructor order; if any provider throws,
    // no interactor is built and the exception reaches the caller.
    return newInstance(interceptorFactoryProvider.get(), inputFilterProvider.get(), analyticsProvider.get(), mapperProvider.get());
  }

  public static PushInteractorImpl_Factory create(
      Provider<PushInterceptorFactory> interceptorFactoryProvider,
      Provider<PushInputFilter> inputFilterProvider, Provider<PushAnalytics> analyticsProvider,
      Provider<PushMapper> mapperProvider) {
    return new PushInteractorImpl_Factory(interceptorFactoryProvider, inputFilterProvider, analyticsProvider, mapperProvider);
  }

  // Builds the interactor directly from ready instances, so it can be used without providers, for
  // example when wiring by hand.
  public static PushInteractorImpl newInstance(PushInterceptorFactory interceptorFactory,
      PushInputFilter inputFilter, PushAnalytics analytics, PushMapper mapper) {
    return new PushInteractorImpl(interceptorFactory, inputFilter, analytics, mapper);
  }
}
