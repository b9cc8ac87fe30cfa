/*
 * Exposes a CounterInterceptor to the push handling chain as an Interceptor<PushHandleChain>. Each
 * get obtains a CounterInterceptor from its provider and passes it through the module's
 * provideCounterInterceptor, and the result is checked for null. The static method lets callers
 * that already hold an instance reach the module directly.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.push.data.model.PushHandleChain;
import com.selmetec.youla.base.push.domain.interceptor.Interceptor;
import com.selmetec.youla.features.counter.domain.CounterInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Counters is the qualifier Dagger recorded for this module method, and the empty scope metadata
 * marks the binding unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.base.push.di.Counters")
@DaggerGenerated
public final class PushModule_ProvideCounterInterceptorFactory implements Factory<Interceptor<PushHandleChain>> {
  private final PushModule module;

  private final Provider<CounterInterceptor> counterInterceptorProvider;

  private PushModule_ProvideCounterInterceptorFactory(PushModule module,
      Provider<CounterInterceptor> counterInterceptorProvider) {
    this.module = module;
    this.counterInterceptorProvider = counterInterceptorProvider;
  }

  @Override
  public Interceptor<PushHandleChain> get() {
    // A CounterInterceptor is requested from the provider on every get; any sharing depends on
    // that provider's own binding.
    return provideCounterInterceptor(module, counterInterceptorProvider.get());
  }

  public static PushModule_ProvideCounterInterceptorFactory create(PushModule module,
      Provider<CounterInterceptor> counterInterceptorProvider) {
    return new PushModule_ProvideCounterInterceptorFactory(module, counterInterceptorProvider);
  }

  public static Interceptor<PushHandleChain> provideCounterInterceptor(PushModule instance,
      CounterInterceptor counterInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCounterInterceptor(counterInterceptor));
  }
}
