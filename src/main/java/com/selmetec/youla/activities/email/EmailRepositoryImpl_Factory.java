/*
 * Builds an EmailRepositoryImpl from an EmailApi: get() resolves the EmailApi provider and passes
 * the result to newInstance, which calls the constructor, while create only wraps the provider.
 */
package com.selmetec.youla.activities.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailRepositoryImpl_Factory implements Factory<EmailRepositoryImpl> {
  private final Provider<EmailApi> emailApiProvider;

  public EmailRepositoryImpl_Factory(Provider<EmailApi> emailApiProvider) {
    this.emailApiProvider = emailApiProvider;
  }

  @Override
  public EmailRepositoryImpl get() {
    // This factory keeps no instance, so each call constructs a new repository around whatever
    // EmailApi the provider returns.
    return newInstance(emailApiProvider.get());
  }

  public static EmailRepositoryImpl_Factory create(Provider<EmailApi> emailApiProvider) {
    return new EmailRepositoryImpl_Factory(emailApiProvider);
  }

  public static EmailRepositoryImpl newInstance(EmailApi emailApi) {
    return new EmailRepositoryImpl(emailApi);
  }
}
