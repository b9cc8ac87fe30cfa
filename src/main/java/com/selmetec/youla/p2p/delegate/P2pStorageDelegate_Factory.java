/*
 * Builds P2pStorageDelegate instances around a SharedPreferences object drawn from a provider. The
 * qualifier named in the metadata is only recorded for the container: get does no lookup by
 * qualifier and uses whatever provider create received.
 */
package com.selmetec.youla.p2p.delegate;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class P2pStorageDelegate_Factory implements Factory<P2pStorageDelegate> {
  private final Provider<SharedPreferences> preferencesProvider;

  private P2pStorageDelegate_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public P2pStorageDelegate get() {
    // A new delegate is built on every call, wrapping whichever SharedPreferences instance the
    // provider returns at that moment.
    return newInstance(preferencesProvider.get());
  }

  public static P2pStorageDelegate_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new P2pStorageDelegate_Factory(preferencesProvider);
  }

  public static P2pStorageDelegate newInstance(SharedPreferences preferences) {
    return new P2pStorageDelegate(preferences);
  }
}
