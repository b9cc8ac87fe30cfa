/*
 * Builds ProfileConfirmationSharedPrefs objects for Dagger. get takes a SharedPreferences from the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in this factory.
 */
package com.selmetec.youla.profileconfirmation.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileConfirmationSharedPrefs_Factory implements Factory<ProfileConfirmationSharedPrefs> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public ProfileConfirmationSharedPrefs_Factory(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public ProfileConfirmationSharedPrefs get() {
    // The provider is asked on every call, and newInstance always constructs, so each get returns
    // a new ProfileConfirmationSharedPrefs.
    return newInstance(sharedPrefsProvider.get());
  }

  public static ProfileConfirmationSharedPrefs_Factory create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ProfileConfirmationSharedPrefs_Factory(sharedPrefsProvider);
  }

  public static ProfileConfirmationSharedPrefs newInstance(SharedPreferences sharedPrefs) {
    return new ProfileConfirmationSharedPrefs(sharedPrefs);
  }
}
