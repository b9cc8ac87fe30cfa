/*
 * Supplies UserSettingsActionFactory objects through an input-free Dagger Factory; since it holds
 * no state, a single shared factory instance serves every caller of create.
 */
package com.selmetec.youla.tariff.domain.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsActionFactory_Factory implements Factory<UserSettingsActionFactory> {
  @Override
  public UserSettingsActionFactory get() {
    // Returns a new UserSettingsActionFactory on every call; nothing is remembered between calls.
    return newInstance();
  }

  public static UserSettingsActionFactory_Factory create() {
    // Returns the one holder-owned instance, which is created the first time InstanceHolder is
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static UserSettingsActionFactory newInstance() {
    return new UserSettingsActionFactory();
  }

  private static final class InstanceHolder {
    static final UserSettingsActionFactory_Factory INSTANCE = new UserSettingsActionFactory_Factory();
  }
}
