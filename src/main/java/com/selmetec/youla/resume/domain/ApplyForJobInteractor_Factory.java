/*
 * Dagger factory that builds ApplyForJobInteractor from a ResumeRepository and a
 * UserServiceProvider. create() captures the two providers once. Each get() asks both providers
 * for their values at that moment and constructs a new, unscoped interactor. newInstance lets code
 * that already holds the dependencies skip the providers.
 */
package com.selmetec.youla.resume.domain;

import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.resume.data.ResumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyForJobInteractor_Factory implements Factory<ApplyForJobInteractor> {
  // Providers are kept instead of values, so a dependency is not resolved until get() is called.
  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private ApplyForJobInteractor_Factory(Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<UserServiceProvider> userServiceProvider) {
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ApplyForJobInteractor get() {
    // The argument order must match the interactor constructor: repository first, then user
    // service.
    return newInstance(resumeRepositoryProvider.get(), userServiceProvider.get());
  }

  public static ApplyForJobInteractor_Factory create(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<UserServiceProvider> userServiceProvider) {
    return new ApplyForJobInteractor_Factory(resumeRepositoryProvider, userServiceProvider);
  }

  public static ApplyForJobInteractor newInstance(ResumeRepository resumeRepository,
      UserServiceProvider userServiceProvider) {
    return new ApplyForJobInteractor(resumeRepository, userServiceProvider);
  }
}
