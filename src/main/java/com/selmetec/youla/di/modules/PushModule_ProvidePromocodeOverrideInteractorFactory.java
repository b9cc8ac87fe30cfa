/*
 * Exposes a PromocodePushInteractor under the OverrideInteractor type through the push module's
 * providePromocodeOverrideInteractor. Like the lottery factory beside it, it carries a Named
 * qualifier, which keeps this binding apart from other OverrideInteractor bindings in the graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor;
import com.selmetec.youla.base.push.domain.interactor.override.PromocodePushInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope is recorded for the provides method.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PushModule_ProvidePromocodeOverrideInteractorFactory implements Factory<OverrideInteractor> {
  private final PushModule module;

  private final Provider<PromocodePushInteractor> interactorProvider;

  public PushModule_ProvidePromocodeOverrideInteractorFactory(PushModule module,
      Provider<PromocodePushInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OverrideInteractor get() {
    // The concrete interactor is fetched on each call and handed to the module.
    return providePromocodeOverrideInteractor(module, interactorProvider.get());
  }

  public static PushModule_ProvidePromocodeOverrideInteractorFactory create(PushModule module,
      Provider<PromocodePushInteractor> interactorProvider) {
    return new PushModule_ProvidePromocodeOverrideInteractorFactory(module, interactorProvider);
  }

  public static OverrideInteractor providePromocodeOverrideInteractor(PushModule instance,
      PromocodePushInteractor promocodePushInteractor) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePromocodeOverrideInteractor(promocodePushInteractor));
  }
}
