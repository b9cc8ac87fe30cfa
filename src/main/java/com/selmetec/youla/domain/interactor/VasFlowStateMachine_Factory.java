/*
 * Builds VasFlowStateMachine objects around a VasInteractor drawn from one provider on each get.
 */
package com.selmetec.youla.domain.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasFlowStateMachine_Factory implements Factory<VasFlowStateMachine> {
  private final Provider<VasInteractor> interactorProvider;

  private VasFlowStateMachine_Factory(Provider<VasInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VasFlowStateMachine get() {
    // No instance is cached here, so each state machine gets whatever the VasInteractor binding
    // hands back for that call.
    return newInstance(interactorProvider.get());
  }

  /**
   * Stores the provider without checking it, so a null provider fails only when get runs.
   */
  public static VasFlowStateMachine_Factory create(
      Provider<VasInteractor> interactorProvider) {
    return new VasFlowStateMachine_Factory(interactorProvider);
  }

  public static VasFlowStateMachine newInstance(VasInteractor interactor) {
    return new VasFlowStateMachine(interactor);
  }
}
