/*
 * Supplies ChatAntiFraudSharedPrefs objects backed by a SharedPreferences instance. create()
 * stores a Provider of SharedPreferences, and get() pulls one instance from it and passes it
 * through newInstance to the constructor, giving a new wrapper on every get().
 */
package com.selmetec.youla.messenger.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class ChatAntiFraudSharedPrefs_Factory implements Factory<ChatAntiFraudSharedPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private ChatAntiFraudSharedPrefs_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ChatAntiFraudSharedPrefs get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ChatAntiFraudSharedPrefs_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ChatAntiFraudSharedPrefs_Factory(sharedPreferencesProvider);
  }

  /**
   * The parameter name reflects that the qualified preferences, not an arbitrary file, end up in
   * the constructor.
   */
  public static ChatAntiFraudSharedPrefs newInstance(SharedPreferences defaultPreferences) {
    return new ChatAntiFraudSharedPrefs(defaultPreferences);
  }
}
