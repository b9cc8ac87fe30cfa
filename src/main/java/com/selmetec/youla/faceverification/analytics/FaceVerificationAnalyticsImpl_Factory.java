/*
 * Supplies FaceVerificationAnalyticsImpl objects to Dagger: get() takes an AnalyticsHolder from
 * the stored provider and hands it to newInstance, which runs the constructor.
 */
package com.selmetec.youla.faceverification.analytics;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceVerificationAnalyticsImpl_Factory implements Factory<FaceVerificationAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public FaceVerificationAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public FaceVerificationAnalyticsImpl get() {
    // Each call builds a new instance, because nothing is cached here; whether the holder itself
    // is shared depends on how its provider is bound.
    return newInstance(analyticsHolderProvider.get());
  }

  public static FaceVerificationAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new FaceVerificationAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  /**
   * Static, so a caller that already holds an AnalyticsHolder can build the object without a
   * provider.
   */
  public static FaceVerificationAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new FaceVerificationAnalyticsImpl(analyticsHolder);
  }
}
