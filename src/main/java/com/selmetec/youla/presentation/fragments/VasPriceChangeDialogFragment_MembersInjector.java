/*
 * Sets the vasInteractor field of a VasPriceChangeDialogFragment. create keeps the provider, and
 * each injectMembers call asks it for an interactor and writes the result directly into the
 * fragment. This injector writes no other field, and it neither defers nor caches the value.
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
public final class VasPriceChangeDialogFragment_MembersInjector implements MembersInjector<VasPriceChangeDialogFragment> {
  private final Provider<VasFlowInteractor> vasInteractorProvider;

  private VasPriceChangeDialogFragment_MembersInjector(
      Provider<VasFlowInteractor> vasInteractorProvider) {
    this.vasInteractorProvider = vasInteractorProvider;
  }

  public static MembersInjector<VasPriceChangeDialogFragment> create(
      Provider<VasFlowInteractor> vasInteractorProvider) {
    return new VasPriceChangeDialogFragment_MembersInjector(vasInteractorProvider);
  }

  @Override
  public void injectMembers(VasPriceChangeDialogFragment instance) {
    // The interactor is resolved during injection; if get() throws, the field keeps its previous
    // value.
    injectVasInteractor(instance, vasInteractorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasPriceChangeDialogFragment.vasInteractor")
  public static void injectVasInteractor(VasPriceChangeDialogFragment instance,
      VasFlowInteractor vasInteractor) {
    instance.vasInteractor = vasInteractor;
  }
}
