/*
 * Produces a ChangePhoneInteractor for Dagger by passing a VasFlowInteractor, fetched from its
 * provider on each get(), to the module's provideChangePhoneInteractor. The static method lets the
 * same null-checked delegation run without a factory instance; create() just wraps the
 * constructor.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.presentation.view_model.ChangePhoneInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VasModule_ProvideChangePhoneInteractorFactory implements Factory<ChangePhoneInteractor> {
  private final VasModule module;

  /**
   * Resolved lazily: nothing is obtained from it until get() runs, so building this factory does
   * not build a VasFlowInteractor.
   */
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  public VasModule_ProvideChangePhoneInteractorFactory(VasModule module,
      Provider<VasFlowInteractor> vasFlowInteractorProvider) {
    this.module = module;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
  }

  @Override
  public ChangePhoneInteractor get() {
    return provideChangePhoneInteractor(module, vasFlowInteractorProvider.get());
  }

  public static VasModule_ProvideChangePhoneInteractorFactory create(VasModule module,
      Provider<VasFlowInteractor> vasFlowInteractorProvider) {
    return new VasModule_ProvideChangePhoneInteractorFactory(module, vasFlowInteractorProvider);
  }

  /**
   * Returns what the module method gives for vasFlowInteractor; a null result throws
   * NullPointerException.
   */
  public static ChangePhoneInteractor provideChangePhoneInteractor(VasModule module,
      VasFlowInteractor vasFlowInteractor) {
    return Preconditions.checkNotNull(module.provideChangePhoneInteractor(vasFlowInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
