/*
 * Gives a VasConfirmPayAlertFragment its VasFlowInteractor: injectMembers asks the provider once
 * per call and stores the result in vasInteractor. No other field, inherited or its own, is
 * written by this injector. No Lazy is involved, so the interactor is resolved at injection time.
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
public final class VasConfirmPayAlertFragment_MembersInjector implements MembersInjector<VasConfirmPayAlertFragment> {
  private final Provider<VasFlowInteractor> vasInteractorProvider;

  private VasConfirmPayAlertFragment_MembersInjector(
      Provider<VasFlowInteractor> vasInteractorProvider) {
    this.vasInteractorProvider = vasInteractorProvider;
  }

  public static MembersInjector<VasConfirmPayAlertFragment> create(
      Provider<VasFlowInteractor> vasInteractorProvider) {
    return new VasConfirmPayAlertFragment_MembersInjector(vasInteractorProvider);
  }

  @Override
  public void injectMembers(VasConfirmPayAlertFragment instance) {
    // If get() throws, vasInteractor is left untouched and the fragment has no interactor.
    injectVasInteractor(instance, vasInteractorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasConfirmPayAlertFragment.vasInteractor")
  public static void injectVasInteractor(VasConfirmPayAlertFragment instance,
      VasFlowInteractor vasInteractor) {
    instance.vasInteractor = vasInteractor;
  }
}
