/*
 * Supplies PortfolioReducer objects, which need no dependencies, so the factory itself is one
 * shared object while get() and newInstance build a new reducer on each call.
 */
package com.selmetec.youla.portfolio.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioReducer_Factory implements Factory<PortfolioReducer> {
  @Override
  public PortfolioReducer get() {
    return newInstance();
  }

  public static PortfolioReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortfolioReducer newInstance() {
    return new PortfolioReducer();
  }

  /**
   * Holder class: INSTANCE is created on first use of create(), and class initialization makes
   * that happen only once.
   */
  private static final class InstanceHolder {
    static final PortfolioReducer_Factory INSTANCE = new PortfolioReducer_Factory();
  }
}
