/*
 * Supplies ProfileConfirmationRouterDelegateImpl instances that need no dependencies: create()
 * hands out one shared factory, and each get() builds a fresh object through newInstance().
 */
package com.selmetec.youla.features.profileconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileConfirmationRouterDelegateImpl_Factory implements Factory<ProfileConfirmationRouterDelegateImpl> {
  @Override
  public ProfileConfirmationRouterDelegateImpl get() {
    return newInstance();
  }

  public static ProfileConfirmationRouterDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileConfirmationRouterDelegateImpl newInstance() {
    return new ProfileConfirmationRouterDelegateImpl();
  }

  // Holder-class idiom: INSTANCE is built on first access to this nested class, and the JVM's
  // class initialisation makes that lazy and thread-safe without locking.
  private static final class InstanceHolder {
    static final ProfileConfirmationRouterDelegateImpl_Factory INSTANCE = new ProfileConfirmationRouterDelegateImpl_Factory();
  }
}
