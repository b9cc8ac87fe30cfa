/*
 * Supplies PortfolioExternalRouterImpl, which takes no dependencies, so one shared factory serves
 * every caller while get still builds a new router on each call.
 */
package com.selmetec.youla.features.portfolio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioExternalRouterImpl_Factory implements Factory<PortfolioExternalRouterImpl> {
  @Override
  public PortfolioExternalRouterImpl get() {
    return newInstance();
  }

  public static PortfolioExternalRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortfolioExternalRouterImpl newInstance() {
    return new PortfolioExternalRouterImpl();
  }

  /**
   * The JVM runs this holder's static initializer once, on first read of INSTANCE, so the factory
   * is created lazily.
   */
  private static final class InstanceHolder {
    static final PortfolioExternalRouterImpl_Factory INSTANCE = new PortfolioExternalRouterImpl_Factory();
  }
}
