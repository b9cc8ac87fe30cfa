/*
 * Builds FieldDataListToFieldListMapper objects for Dagger. Each one gets the YAccountManager that
 * the stored provider returns at the moment get is called.
 */
package com.selmetec.youla.mapper;

import com.selmetec.youla.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldDataListToFieldListMapper_Factory implements Factory<FieldDataListToFieldListMapper> {
  private final Provider<YAccountManager> accountManagerProvider;

  public FieldDataListToFieldListMapper_Factory(Provider<YAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public FieldDataListToFieldListMapper get() {
    // Returns a new mapper on every call and fetches the account manager on every call, so the
    // factory keeps no account manager of its own.
    return newInstance(accountManagerProvider.get());
  }

  public static FieldDataListToFieldListMapper_Factory create(
      Provider<YAccountManager> accountManagerProvider) {
    return new FieldDataListToFieldListMapper_Factory(accountManagerProvider);
  }

  /**
   * Static path for callers that already hold an account manager and need no provider.
   */
  public static FieldDataListToFieldListMapper newInstance(YAccountManager accountManager) {
    return new FieldDataListToFieldListMapper(accountManager);
  }
}
