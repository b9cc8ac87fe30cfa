/*
 * Creates PromotionServiceDelegate objects, which need no dependencies, through one shared factory
 * object.
 */
package com.selmetec.youla.domain.delegates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PromotionServiceDelegate_Factory implements Factory<PromotionServiceDelegate> {
  @Override
  public PromotionServiceDelegate get() {
    // Makes a new delegate on every call, even though the class records a Singleton scope.
    return newInstance();
  }

  public static PromotionServiceDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionServiceDelegate newInstance() {
    return new PromotionServiceDelegate();
  }

  /**
   * The JVM runs this holder's initialiser on first use, so create builds the shared factory
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final PromotionServiceDelegate_Factory INSTANCE = new PromotionServiceDelegate_Factory();
  }
}
