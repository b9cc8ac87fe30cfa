/*
 * Supplies UserTypeChecker objects with no dependencies: create returns one shared factory, and
 * each get call returns a newly constructed checker.
 */
package com.selmetec.youla.features.own_profile.product_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserTypeChecker_Factory implements Factory<UserTypeChecker> {
  @Override
  public UserTypeChecker get() {
    return newInstance();
  }

  public static UserTypeChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserTypeChecker newInstance() {
    return new UserTypeChecker();
  }

  /**
   * Class initialization on first access builds the single factory once, without explicit locking.
   */
  private static final class InstanceHolder {
    static final UserTypeChecker_Factory INSTANCE = new UserTypeChecker_Factory();
  }
}
