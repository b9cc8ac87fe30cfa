/*
 * Builds a PushOverrideInteractorFactory from three OverrideInteractor providers via PushModule.
 * Unlike factories that call get on their inputs, this one passes the providers themselves, so the
 * module's factory decides when, and whether, each interactor is created. The three providers
 * share one type, and the Named qualifiers are what tell the graph which binding fills which slot.
 * Their order in create must match the order the module method expects, because a swap still
 * compiles.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.push.domain.interactor.factory.PushOverrideInteractorFactory;
import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PushModule_ProvideOverrideInterceptorFactory implements Factory<PushOverrideInteractorFactory> {
  private final PushModule module;

  private final Provider<OverrideInteractor> overrideInteractorProvider;

  private final Provider<OverrideInteractor> secondOverrideInteractorProvider;

  private final Provider<OverrideInteractor> thirdOverrideInteractorProvider;

  private PushModule_ProvideOverrideInterceptorFactory(PushModule module,
      Provider<OverrideInteractor> overrideInteractorProvider,
      Provider<OverrideInteractor> secondOverrideInteractorProvider,
      Provider<OverrideInteractor> thirdOverrideInteractorProvider) {
    this.module = module;
    this.overrideInteractorProvider = overrideInteractorProvider;
    this.secondOverrideInteractorProvider = secondOverrideInteractorProvider;
    this.thirdOverrideInteractorProvider = thirdOverrideInteractorProvider;
  }

  @Override
  public PushOverrideInteractorFactory get() {
    // The providers are passed unresolved, so no OverrideInteractor is built at this point, and
    // the resulting factory can defer or repeat creation.
    return provideOverrideInterceptor(module, overrideInteractorProvider, secondOverrideInteractorProvider, thirdOverrideInteractorProvider);
  }

  public static PushModule_ProvideOverrideInterceptorFactory create(PushModule module,
      Provider<OverrideInteractor> overrideInteractorProvider,
      Provider<OverrideInteractor> secondOverrideInteractorProvider,
      Provider<OverrideInteractor> thirdOverrideInteractorProvider) {
    return new PushModule_ProvideOverrideInterceptorFactory(module, overrideInteractorProvider, secondOverrideInteractorProvider, thirdOverrideInteractorProvider);
  }

  /**
   * The parameters are javax.inject.Provider. The dagger.internal.Provider fields are accepted
   * because that type is a subtype, as the call in get needs in order to compile.
   */
  public static PushOverrideInteractorFactory provideOverrideInterceptor(PushModule instance,
      javax.inject.Provider<OverrideInteractor> overrideInteractor,
      javax.inject.Provider<OverrideInteractor> secondOverrideInteractor,
      javax.inject.Provider<OverrideInteractor> thirdOverrideInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOverrideInterceptor(overrideInteractor, secondOverrideInteractor, thirdOverrideInteractor));
  }
}
