/*
 * Dagger factory that assembles ResumeDataStore from a schedulers factory, a field validator, the
 * resume repository and ApplyForJobInteractor. The ActivityScope value in ScopeMetadata is
 * metadata for Dagger, not logic here. get() itself keeps no cache and builds a new store on every
 * call, so reuse within an activity depends on how Dagger wraps this factory. create() only
 * captures the four providers, in the same order the constructor takes them.
 */
package com.selmetec.youla.resume.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.resume.data.ResumeRepository;
import com.selmetec.youla.resume.domain.validation.ResumeFieldValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeDataStore_Factory implements Factory<ResumeDataStore> {
  // None of the four providers is called until get() runs, so building the factory never triggers
  // the dependency graph.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResumeFieldValidator> resumeFieldValidatorProvider;

  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ApplyForJobInteractor> applyForJobInteractorProvider;

  private ResumeDataStore_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeFieldValidator> resumeFieldValidatorProvider,
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ApplyForJobInteractor> applyForJobInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resumeFieldValidatorProvider = resumeFieldValidatorProvider;
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.applyForJobInteractorProvider = applyForJobInteractorProvider;
  }

  @Override
  public ResumeDataStore get() {
    // Dependencies are resolved left to right in constructor order: schedulers, validator,
    // repository, interactor. Each provider is called once per get().
    return newInstance(schedulersFactoryProvider.get(), resumeFieldValidatorProvider.get(), resumeRepositoryProvider.get(), applyForJobInteractorProvider.get());
  }

  public static ResumeDataStore_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeFieldValidator> resumeFieldValidatorProvider,
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ApplyForJobInteractor> applyForJobInteractorProvider) {
    return new ResumeDataStore_Factory(schedulersFactoryProvider, resumeFieldValidatorProvider, resumeRepositoryProvider, applyForJobInteractorProvider);
  }

  // Direct construction for callers that already hold all four dependencies. Any scoping applied
  // around the factory is skipped.
  public static ResumeDataStore newInstance(SchedulersFactory schedulersFactory,
      ResumeFieldValidator resumeFieldValidator, ResumeRepository resumeRepository,
      ApplyForJobInteractor applyForJobInteractor) {
    return new ResumeDataStore(schedulersFactory, resumeFieldValidator, resumeRepository, applyForJobInteractor);
  }
}
