/*
 * Adapts a P2pPushOverrideInteractor to the OverrideInteractor type. Each get resolves the
 * concrete interactor from its provider and passes it to the module's
 * provideP2pPushOverrideInteractor, whose null-checked return is exposed as OverrideInteractor.
 * The static method serves callers that already hold an instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor;
import com.selmetec.youla.features.p2p.domain.P2pPushOverrideInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Named is listed as a qualifier of this module method, and its value is fixed in PushModule.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PushModule_ProvideP2pPushOverrideInteractorFactory implements Factory<OverrideInteractor> {
  private final PushModule module;

  private final Provider<P2pPushOverrideInteractor> p2pPushOverrideInteractorProvider;

  private PushModule_ProvideP2pPushOverrideInteractorFactory(PushModule module,
      Provider<P2pPushOverrideInteractor> p2pPushOverrideInteractorProvider) {
    this.module = module;
    this.p2pPushOverrideInteractorProvider = p2pPushOverrideInteractorProvider;
  }

  @Override
  public OverrideInteractor get() {
    // The concrete interactor is requested anew on each get; any sharing comes from the scope of
    // its own binding.
    return provideP2pPushOverrideInteractor(module, p2pPushOverrideInteractorProvider.get());
  }

  public static PushModule_ProvideP2pPushOverrideInteractorFactory create(PushModule module,
      Provider<P2pPushOverrideInteractor> p2pPushOverrideInteractorProvider) {
    return new PushModule_ProvideP2pPushOverrideInteractorFactory(module, p2pPushOverrideInteractorProvider);
  }

  public static OverrideInteractor provideP2pPushOverrideInteractor(PushModule instance,
      P2pPushOverrideInteractor p2pPushOverrideInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideP2pPushOverrideInteractor(p2pPushOverrideInteractor));
  }
}
