/*
 * Makes PortfolioExternalUiEventMapperImpl objects with no arguments; the factory keeps no state,
 * so create hands out one shared instance.
 */
package com.selmetec.youla.portfolio;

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

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first create call
     * rather than when the outer class loads.
     */
    private static final PortfolioExternalUiEventMapperImpl_Factory INSTANCE = new PortfolioExternalUiEventMapperImpl_Factory();
  }
}
