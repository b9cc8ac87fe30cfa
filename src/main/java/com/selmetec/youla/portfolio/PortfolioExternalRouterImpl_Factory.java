/*
 * Makes PortfolioExternalRouterImpl objects, which need no dependencies, so one stateless factory
 * object is shared through a lazily initialized holder class.
 */
package com.selmetec.youla.portfolio;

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
    // The JVM initializes InstanceHolder once, on first use, so every create call returns the same
    // factory; get still builds a new router each time.
    return InstanceHolder.INSTANCE;
  }

  public static PortfolioExternalRouterImpl newInstance() {
    return new PortfolioExternalRouterImpl();
  }

  private static final class InstanceHolder {
    private static final PortfolioExternalRouterImpl_Factory INSTANCE = new PortfolioExternalRouterImpl_Factory();
  }
}
