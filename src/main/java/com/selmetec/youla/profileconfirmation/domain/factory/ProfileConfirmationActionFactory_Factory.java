/*
 * Supplies ProfileConfirmationActionFactory objects, which take no dependencies. create returns
 * one shared factory held by a holder class, while get and newInstance build a new
 * ProfileConfirmationActionFactory on every call.
 */
package com.selmetec.youla.profileconfirmation.domain.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileConfirmationActionFactory_Factory implements Factory<ProfileConfirmationActionFactory> {
  @Override
  public ProfileConfirmationActionFactory get() {
    return newInstance();
  }

  public static ProfileConfirmationActionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileConfirmationActionFactory newInstance() {
    return new ProfileConfirmationActionFactory();
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this class, and class
   * initialization makes that single creation thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final ProfileConfirmationActionFactory_Factory INSTANCE = new ProfileConfirmationActionFactory_Factory();
  }
}
