/*
 * Provides a VasInsufficientBonusAlertFragment with its VasFlowInteractor. Each injectMembers call
 * fetches the interactor eagerly from the stored provider and assigns it to vasInteractor. That is
 * the only field this injector sets; no base-class setter is called and no Lazy wrapper is made.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.domain.VasFlowInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VasInsufficientBonusAlertFragment_MembersInjector implements MembersInjector<VasInsufficientBonusAlertFragment> {
  private final Provider<VasFlowInteractor> vasInteractorProvider;

  private VasInsufficientBonusAlertFragment_MembersInjector(
      Provider<VasFlowInteractor> vasInteractorProvider) {
    this.vasInteractorProvider = vasInteractorProvider;
  }

  public static MembersInjector<VasInsufficientBonusAlertFragment> create(
      Provider<VasFlowInteractor> vasInteractorProvider) {
    return new VasInsufficientBonusAlertFragment_MembersInjector(vasInteractorProvider);
  }

  @Override
  public void injectMembers(VasInsufficientBonusAlertFragment instance) {
    // Resolved now; a throw from get() aborts injection with vasInteractor unchanged.
    injectVasInteractor(instance, vasInteractorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasInsufficientBonusAlertFragment.vasInteractor")
  public static void injectVasInteractor(VasInsufficientBonusAlertFragment instance,
      VasFlowInteractor vasInteractor) {
    instance.vasInteractor = vasInteractor;
  }
}
