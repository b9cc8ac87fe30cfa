/*
 * Supplies ActiveSellerVasExternalRouterImpl, which needs no dependencies. One shared factory is
 * held in a lazy holder class, while each get() still constructs a new router object.
 */
package com.selmetec.youla.activeseller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasExternalRouterImpl_Factory implements Factory<ActiveSellerVasExternalRouterImpl> {
  @Override
  public ActiveSellerVasExternalRouterImpl get() {
    return newInstance();
  }

  public static ActiveSellerVasExternalRouterImpl_Factory create() {
    // The JVM initialises InstanceHolder on first access, so this shared factory is created once
    // and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static ActiveSellerVasExternalRouterImpl newInstance() {
    return new ActiveSellerVasExternalRouterImpl();
  }

  private static final class InstanceHolder {
    private static final ActiveSellerVasExternalRouterImpl_Factory INSTANCE = new ActiveSellerVasExternalRouterImpl_Factory();
  }
}
