/*
 * Creates EmailRepositoryImpl instances for Dagger from an EmailApi provider. get asks the
 * provider each time and wraps the result in a new repository through newInstance, so reuse of the
 * repository depends only on how the caller holds it. The empty ScopeMetadata marks the binding as
 * unscoped.
 */
package com.selmetec.youla.features.settings.email.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailRepositoryImpl_Factory implements Factory<EmailRepositoryImpl> {
  private final Provider<EmailApi> apiProvider;

  private EmailRepositoryImpl_Factory(Provider<EmailApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EmailRepositoryImpl get() {
    // Every call produces a new repository; whether the EmailApi inside is shared depends on the
    // provider.
    return newInstance(apiProvider.get());
  }

  public static EmailRepositoryImpl_Factory create(Provider<EmailApi> apiProvider) {
    return new EmailRepositoryImpl_Factory(apiProvider);
  }

  public static EmailRepositoryImpl newInstance(EmailApi api) {
    return new EmailRepositoryImpl(api);
  }
}
