/*
 * Builds NotificationSettingsDelegateImpl objects from a ResetCountersRepository. The component
 * stores the repository provider through create. Each get resolves that provider and passes the
 * result to newInstance, so delegates are never shared between calls.
 */
package com.selmetec.youla.features.notification.settings;

import com.selmetec.youla.features.counter.data.ResetCountersRepository;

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
public final class NotificationSettingsDelegateImpl_Factory implements Factory<NotificationSettingsDelegateImpl> {
  // The same repository type also feeds SingleOrderService_Factory, so notification settings and
  // order code depend on one counter-reset abstraction.
  private final Provider<ResetCountersRepository> repositoryProvider;

  private NotificationSettingsDelegateImpl_Factory(
      Provider<ResetCountersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationSettingsDelegateImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotificationSettingsDelegateImpl_Factory create(
      Provider<ResetCountersRepository> repositoryProvider) {
    return new NotificationSettingsDelegateImpl_Factory(repositoryProvider);
  }

  // Usable without providers when a repository has already been built.
  public static NotificationSettingsDelegateImpl newInstance(ResetCountersRepository repository) {
    return new NotificationSettingsDelegateImpl(repository);
  }
}
