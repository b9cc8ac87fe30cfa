/*
 * Supplies NotificationSettingsDelegateImpl objects to Dagger, each built around a
 * ResetCountersRepository taken from the stored Provider when get is called.
 */
package com.selmetec.youla.notification_settings.domain;

import com.selmetec.youla.repository.ResetCountersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingsDelegateImpl_Factory implements Factory<NotificationSettingsDelegateImpl> {
  private final Provider<ResetCountersRepository> repositoryProvider;

  public NotificationSettingsDelegateImpl_Factory(
      Provider<ResetCountersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationSettingsDelegateImpl get() {
    // Each call yields a distinct delegate because newInstance always calls the constructor;
    // whether the delegates share a repository depends only on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static NotificationSettingsDelegateImpl_Factory create(
      Provider<ResetCountersRepository> repositoryProvider) {
    return new NotificationSettingsDelegateImpl_Factory(repositoryProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already hold a repository.
   */
  public static NotificationSettingsDelegateImpl newInstance(
      ResetCountersRepository repository) {
    return new NotificationSettingsDelegateImpl(repository);
  }
}
