/*
 * Supplies PortfolioExternalUiEventMapperImpl, which has no dependencies. create hands out one
 * shared factory, and each get call constructs a fresh mapper.
 */
package com.selmetec.youla.features.portfolio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioExternalUiEventMapperImpl_Factory implements Factory<PortfolioExternalUiEventMapperImpl> {
  @Override
  public PortfolioExternalUiEventMapperImpl get() {
    return newInstance();
  }

  public static PortfolioExternalUiEventMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortfolioExternalUiEventMapperImpl newInstance() {
    return new PortfolioExternalUiEventMapperImpl();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create reads it, and the same object is
   * returned afterwards.
   */
  private static final class InstanceHolder {
    static final PortfolioExternalUiEventMapperImpl_Factory INSTANCE = new PortfolioExternalUiEventMapperImpl_Factory();
  }
}
