/*
 * Constructs VacancySettingsRepository instances for Dagger. get takes a UserServiceProvider from
 * the stored provider and passes it to newInstance, which calls the repository constructor. create
 * wraps a provider in this factory.
 */
package com.selmetec.youla.vacancy_settings.domain;

import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VacancySettingsRepository_Factory implements Factory<VacancySettingsRepository> {
  private final Provider<UserServiceProvider> userServiceProvider;

  public VacancySettingsRepository_Factory(Provider<UserServiceProvider> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public VacancySettingsRepository get() {
    // Builds a new repository on each call, so any sharing must come from the scope of the binding
    // that uses this factory.
    return newInstance(userServiceProvider.get());
  }

  public static VacancySettingsRepository_Factory create(
      Provider<UserServiceProvider> userServiceProvider) {
    return new VacancySettingsRepository_Factory(userServiceProvider);
  }

  public static VacancySettingsRepository newInstance(UserServiceProvider userServiceProvider) {
    return new VacancySettingsRepository(userServiceProvider);
  }
}
