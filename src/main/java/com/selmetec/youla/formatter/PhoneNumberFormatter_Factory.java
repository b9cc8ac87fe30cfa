/*
 * Builds PhoneNumberFormatter from the Android Application obtained through a Provider. The get()
 * method resolves the Application each time and passes it to newInstance, which calls the
 * formatter's constructor.
 */
package com.selmetec.youla.formatter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberFormatter_Factory implements Factory<PhoneNumberFormatter> {
  private final Provider<Application> applicationProvider;

  public PhoneNumberFormatter_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhoneNumberFormatter get() {
    // The Application is fetched from the provider on every call, so each formatter receives
    // whatever the provider returns at that time.
    return newInstance(applicationProvider.get());
  }

  public static PhoneNumberFormatter_Factory create(Provider<Application> applicationProvider) {
    return new PhoneNumberFormatter_Factory(applicationProvider);
  }

  /**
   * Takes the Application directly, for callers that already hold it.
   */
  public static PhoneNumberFormatter newInstance(Application application) {
    return new PhoneNumberFormatter(application);
  }
}
