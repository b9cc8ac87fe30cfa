/*
 * Exposes a LotteryLoadInteractor as the broader ActionLoadInteractor type through the push
 * module's provideLotteryLoadInteractor. Callers receive the module's result typed as
 * ActionLoadInteractor, so code injecting this binding sees only that type.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.actions.domain.interactor.load.ActionLoadInteractor;
import com.selmetec.youla.lotteryvas.appaction.LotteryLoadInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding carries a javax.inject.Named qualifier, so a request for ActionLoadInteractor must
 * use the same name to reach this factory.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PushModule_ProvideLotteryLoadInteractorFactory implements Factory<ActionLoadInteractor> {
  private final PushModule module;

  private final Provider<LotteryLoadInteractor> interactorProvider;

  public PushModule_ProvideLotteryLoadInteractorFactory(PushModule module,
      Provider<LotteryLoadInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ActionLoadInteractor get() {
    // Resolves the concrete interactor and passes it to the module as is.
    return provideLotteryLoadInteractor(module, interactorProvider.get());
  }

  public static PushModule_ProvideLotteryLoadInteractorFactory create(PushModule module,
      Provider<LotteryLoadInteractor> interactorProvider) {
    return new PushModule_ProvideLotteryLoadInteractorFactory(module, interactorProvider);
  }

  public static ActionLoadInteractor provideLotteryLoadInteractor(PushModule instance,
      LotteryLoadInteractor lotteryLoadInteractor) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideLotteryLoadInteractor(lotteryLoadInteractor));
  }
}
