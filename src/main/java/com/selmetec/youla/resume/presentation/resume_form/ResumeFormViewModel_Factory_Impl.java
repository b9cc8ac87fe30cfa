/*
 * Adapts ResumeFormViewModel_Factory to the ResumeFormViewModel.Factory interface, so callers
 * holding that interface get a view model by passing only the SavedStateHandle.
 */
package com.selmetec.youla.resume.presentation.resume_form;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResumeFormViewModel_Factory_Impl implements ResumeFormViewModel.Factory {
  private final ResumeFormViewModel_Factory delegateFactory;

  ResumeFormViewModel_Factory_Impl(ResumeFormViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ResumeFormViewModel create(SavedStateHandle stateHandle) {
    return delegateFactory.get(stateHandle);
  }

  // Both static methods wrap one new adapter in an InstanceFactory, so every get on the returned
  // provider yields that same adapter; they differ only in the provider type they return.
  public static javax.inject.Provider<ResumeFormViewModel.Factory> create(
      ResumeFormViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ResumeFormViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<ResumeFormViewModel.Factory> createFactoryProvider(
      ResumeFormViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ResumeFormViewModel_Factory_Impl(delegateFactory));
  }
}
