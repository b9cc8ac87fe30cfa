/*
 * Supplies VerificationInfoShouldShowOnProfileChecker instances to Dagger. get resolves a
 * ProfileConfirmationSharedPrefs through the stored provider and hands it to newInstance, which
 * runs the checker's constructor. create is the static entry point that wraps a provider in this
 * factory.
 */
package com.selmetec.youla.profileconfirmation.domain.interactor;

import com.selmetec.youla.profileconfirmation.data.ProfileConfirmationSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VerificationInfoShouldShowOnProfileChecker_Factory implements Factory<VerificationInfoShouldShowOnProfileChecker> {
  private final Provider<ProfileConfirmationSharedPrefs> prefsProvider;

  public VerificationInfoShouldShowOnProfileChecker_Factory(
      Provider<ProfileConfirmationSharedPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VerificationInfoShouldShowOnProfileChecker get() {
    // The prefs dependency is resolved at each get, not when the factory is built, and every call
    // constructs a new checker.
    return newInstance(prefsProvider.get());
  }

  public static VerificationInfoShouldShowOnProfileChecker_Factory create(
      Provider<ProfileConfirmationSharedPrefs> prefsProvider) {
    return new VerificationInfoShouldShowOnProfileChecker_Factory(prefsProvider);
  }

  public static VerificationInfoShouldShowOnProfileChecker newInstance(
      ProfileConfirmationSharedPrefs prefs) {
    return new VerificationInfoShouldShowOnProfileChecker(prefs);
  }
}
