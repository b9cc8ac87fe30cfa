/*
 * Builds AnalyticInteractorImpl objects for the dependency graph with no constructor inputs,
 * exposing one shared, lazily created factory through create.
 */
package com.selmetec.youla.tariff.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticInteractorImpl_Factory implements Factory<AnalyticInteractorImpl> {
  @Override
  public AnalyticInteractorImpl get() {
    // Each call constructs a separate AnalyticInteractorImpl; this factory keeps none of them.
    return newInstance();
  }

  public static AnalyticInteractorImpl_Factory create() {
    // Repeated create calls give back the identical object held by InstanceHolder, initialized
    // once on first use.
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticInteractorImpl newInstance() {
    return new AnalyticInteractorImpl();
  }

  private static final class InstanceHolder {
    static final AnalyticInteractorImpl_Factory INSTANCE = new AnalyticInteractorImpl_Factory();
  }
}
