/*
 * Builds an OverrideInteractor for the graph by taking a VasPushInteractor from its provider and
 * passing it to the module's provideVasOverrideInteractor. A null result is rejected. create
 * stores the module instance and the provider once. Each later get() repeats the lookup and the
 * module call, and the factory keeps no instance between calls.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor;
import com.selmetec.youla.domain.VasPushInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PushModule_ProvideVasOverrideInteractorFactory implements Factory<OverrideInteractor> {
  private final PushModule module;

  private final Provider<VasPushInteractor> vasPushInteractorProvider;

  private PushModule_ProvideVasOverrideInteractorFactory(PushModule module,
      Provider<VasPushInteractor> vasPushInteractorProvider) {
    this.module = module;
    this.vasPushInteractorProvider = vasPushInteractorProvider;
  }

  @Override
  public OverrideInteractor get() {
    return provideVasOverrideInteractor(module, vasPushInteractorProvider.get());
  }

  public static PushModule_ProvideVasOverrideInteractorFactory create(PushModule module,
      Provider<VasPushInteractor> vasPushInteractorProvider) {
    return new PushModule_ProvideVasOverrideInteractorFactory(module, vasPushInteractorProvider);
  }

  public static OverrideInteractor provideVasOverrideInteractor(PushModule module,
      VasPushInteractor vasPushInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interactor never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideVasOverrideInteractor(vasPushInteractor));
  }
}
