/*
 * Supplies B2BAuthRouter objects for Dagger through one shared, stateless factory, and each get
 * builds a new router with the no-argument constructor.
 */
package com.selmetec.youla.auth.login.b2b;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class B2BAuthRouter_Factory implements Factory<B2BAuthRouter> {
  @Override
  public B2BAuthRouter get() {
    return newInstance();
  }

  public static B2BAuthRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static B2BAuthRouter newInstance() {
    return new B2BAuthRouter();
  }

  // The holder class is only loaded when create first reads INSTANCE, so the single factory is
  // created lazily and exactly once.
  private static final class InstanceHolder {
    static final B2BAuthRouter_Factory INSTANCE = new B2BAuthRouter_Factory();
  }
}
