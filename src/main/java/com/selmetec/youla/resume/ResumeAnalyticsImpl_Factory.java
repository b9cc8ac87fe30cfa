/*
 * Creates ResumeAnalyticsImpl from a single AnalyticsHolder provider. The create method stores the
 * provider in a new factory, and get resolves the holder and passes it to newInstance.
 */
package com.selmetec.youla.resume;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeAnalyticsImpl_Factory implements Factory<ResumeAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ResumeAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ResumeAnalyticsImpl get() {
    // The holder is looked up on each get rather than when the factory is made. A factory can
    // therefore exist before the holder can be produced, and repeated calls share a holder only if
    // the provider returns the same one.
    return newInstance(analyticsHolderProvider.get());
  }

  public static ResumeAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ResumeAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static ResumeAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new ResumeAnalyticsImpl(analyticsHolder);
  }
}
