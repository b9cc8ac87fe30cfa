/*
 * Creates PhoneNumberFormatter objects for dagger, handing each one the Application taken from the
 * provider at the moment get() runs.
 */
package com.selmetec.youla.domain.utils;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberFormatter_Factory implements Factory<PhoneNumberFormatter> {
  private final Provider<Application> applicationProvider;

  private PhoneNumberFormatter_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhoneNumberFormatter get() {
    // The Application is fetched from the provider on every call, and each call constructs a new
    // formatter; this factory keeps no built instance.
    return newInstance(applicationProvider.get());
  }

  public static PhoneNumberFormatter_Factory create(
      Provider<Application> applicationProvider) {
    return new PhoneNumberFormatter_Factory(applicationProvider);
  }

  public static PhoneNumberFormatter newInstance(Application application) {
    return new PhoneNumberFormatter(application);
  }
}
