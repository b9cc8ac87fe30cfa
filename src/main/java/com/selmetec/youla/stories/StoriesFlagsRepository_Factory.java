/*
 * Supplies StoriesFlagsRepository to the injector: each get() resolves a SharedPreferences from
 * spProvider and passes it to newInstance, which calls the repository constructor.
 */
package com.selmetec.youla.stories;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesFlagsRepository_Factory implements Factory<StoriesFlagsRepository> {
  private final Provider<SharedPreferences> spProvider;

  public StoriesFlagsRepository_Factory(Provider<SharedPreferences> spProvider) {
    // Stored unchecked; a null provider fails with NullPointerException only when get() runs.
    this.spProvider = spProvider;
  }

  @Override
  public StoriesFlagsRepository get() {
    return newInstance(spProvider.get());
  }

  public static StoriesFlagsRepository_Factory create(Provider<SharedPreferences> spProvider) {
    return new StoriesFlagsRepository_Factory(spProvider);
  }

  public static StoriesFlagsRepository newInstance(SharedPreferences sp) {
    return new StoriesFlagsRepository(sp);
  }
}
