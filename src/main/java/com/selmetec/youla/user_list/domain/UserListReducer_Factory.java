/*
 * Supplies UserListReducer objects through Dagger's Factory interface. The factory is one shared
 * object, but get and newInstance build a new reducer on every call.
 */
package com.selmetec.youla.user_list.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserListReducer_Factory implements Factory<UserListReducer> {
  @Override
  public UserListReducer get() {
    return newInstance();
  }

  public static UserListReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserListReducer newInstance() {
    return new UserListReducer();
  }

  /**
   * The nested holder class builds the shared factory the first time create reads INSTANCE, and
   * JVM class initialization runs only once.
   */
  private static final class InstanceHolder {
    static final UserListReducer_Factory INSTANCE = new UserListReducer_Factory();
  }
}
