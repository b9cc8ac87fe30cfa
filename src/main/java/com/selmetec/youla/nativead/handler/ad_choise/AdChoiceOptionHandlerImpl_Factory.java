/*
 * Supplies AdChoiceOptionHandlerImpl objects for Dagger, each built around a CopyInteractor.
 * create keeps the Provider, and get resolves it and calls newInstance, which invokes the
 * constructor. Every get call therefore yields a new handler.
 */
package com.selmetec.youla.nativead.handler.ad_choise;

import com.selmetec.youla.domain.interactor.CopyInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdChoiceOptionHandlerImpl_Factory implements Factory<AdChoiceOptionHandlerImpl> {
  /**
   * Held as a Provider, so the interactor is fetched only when a handler is actually requested.
   */
  private final Provider<CopyInteractor> copyInteractorProvider;

  public AdChoiceOptionHandlerImpl_Factory(Provider<CopyInteractor> copyInteractorProvider) {
    this.copyInteractorProvider = copyInteractorProvider;
  }

  @Override
  public AdChoiceOptionHandlerImpl get() {
    return newInstance(copyInteractorProvider.get());
  }

  public static AdChoiceOptionHandlerImpl_Factory create(
      Provider<CopyInteractor> copyInteractorProvider) {
    return new AdChoiceOptionHandlerImpl_Factory(copyInteractorProvider);
  }

  public static AdChoiceOptionHandlerImpl newInstance(CopyInteractor copyInteractor) {
    return new AdChoiceOptionHandlerImpl(copyInteractor);
  }
}
