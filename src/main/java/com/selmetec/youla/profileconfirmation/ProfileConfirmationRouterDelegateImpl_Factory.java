/*
 * Supplies ProfileConfirmationRouterDelegateImpl objects, which take no dependencies. get and
 * newInstance both call the no-argument constructor, so each call returns a new delegate.
 */
package com.selmetec.youla.profileconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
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

  /**
   * Holder idiom: the JVM creates INSTANCE when create first touches this class, so every create
   * call returns one shared factory.
   */
  private static final class InstanceHolder {
    private static final ProfileConfirmationRouterDelegateImpl_Factory INSTANCE = new ProfileConfirmationRouterDelegateImpl_Factory();
  }
}
