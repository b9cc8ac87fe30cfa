/*
 * Produces SupportAnalyticsImpl objects for Dagger, resolving the AnalyticsHolder provider afresh
 * on every get() call and passing the result to the constructor.
 */
package com.selmetec.youla.support;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportAnalyticsImpl_Factory implements Factory<SupportAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public SupportAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public SupportAnalyticsImpl get() {
    // Nothing is cached here, so two get() calls construct two SupportAnalyticsImpl objects; they
    // share one AnalyticsHolder only if its provider returns the same object.
    return newInstance(analyticsHolderProvider.get());
  }

  public static SupportAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new SupportAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static SupportAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new SupportAnalyticsImpl(analyticsHolder);
  }
}
