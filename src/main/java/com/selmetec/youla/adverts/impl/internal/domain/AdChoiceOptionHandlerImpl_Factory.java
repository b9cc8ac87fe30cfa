/*
 * Builds AdChoiceOptionHandlerImpl objects, wiring in a CopyInteractor drawn from the provider
 * passed to create().
 */
package com.selmetec.youla.adverts.impl.internal.domain;

import com.selmetec.youla.domain.interactor.CopyInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdChoiceOptionHandlerImpl_Factory implements Factory<AdChoiceOptionHandlerImpl> {
  private final Provider<CopyInteractor> copyInteractorProvider;

  private AdChoiceOptionHandlerImpl_Factory(Provider<CopyInteractor> copyInteractorProvider) {
    this.copyInteractorProvider = copyInteractorProvider;
  }

  @Override
  public AdChoiceOptionHandlerImpl get() {
    // Each call asks the provider again for a CopyInteractor and builds a new handler; no handler
    // is cached here.
    return newInstance(copyInteractorProvider.get());
  }

  public static AdChoiceOptionHandlerImpl_Factory create(
      Provider<CopyInteractor> copyInteractorProvider) {
    return new AdChoiceOptionHandlerImpl_Factory(copyInteractorProvider);
  }

  /**
   * Static path for building a handler from a CopyInteractor the caller already holds, bypassing
   * the provider.
   */
  public static AdChoiceOptionHandlerImpl newInstance(CopyInteractor copyInteractor) {
    return new AdChoiceOptionHandlerImpl(copyInteractor);
  }
}
