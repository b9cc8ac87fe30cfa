/*
 * Builds LimitsFlowStateMachine objects for dagger. The LimitsInteractor is pulled from its
 * provider each time get() runs, not when the factory is made, so how often the interactor is
 * resolved is up to that provider.
 */
package com.selmetec.youla.domain.statemachine;

import com.selmetec.youla.domain.interactors.LimitsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LimitsFlowStateMachine_Factory implements Factory<LimitsFlowStateMachine> {
  private final Provider<LimitsInteractor> interactorProvider;

  private LimitsFlowStateMachine_Factory(Provider<LimitsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LimitsFlowStateMachine get() {
    // Nothing is cached here, so every call yields a new state machine.
    return newInstance(interactorProvider.get());
  }

  public static LimitsFlowStateMachine_Factory create(Provider<LimitsInteractor> interactorProvider) {
    return new LimitsFlowStateMachine_Factory(interactorProvider);
  }

  /**
   * Constructs directly from an interactor the caller already holds, with no provider involved.
   */
  public static LimitsFlowStateMachine newInstance(LimitsInteractor interactor) {
    return new LimitsFlowStateMachine(interactor);
  }
}
