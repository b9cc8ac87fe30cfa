/*
 * A Dagger factory for the dependency-free UserTypeChecker: create() returns one shared factory,
 * and get() delegates to newInstance(), so each call yields a new checker.
 */
package com.selmetec.youla.fragments.user.my_product_list;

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
    return FactoryHolder.INSTANCE;
  }

  public static UserTypeChecker newInstance() {
    return new UserTypeChecker();
  }

  /**
   * The shared factory exists only after the first create() call loads this nested class.
   */
  private static final class FactoryHolder {
    private static final UserTypeChecker_Factory INSTANCE = new UserTypeChecker_Factory();
  }
}
