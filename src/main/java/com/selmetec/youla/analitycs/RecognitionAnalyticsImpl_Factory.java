/*
 * Dagger factory producing RecognitionAnalyticsImpl objects. The constructor and create() only
 * store the AnalyticsHolder provider. get() draws a holder from it and passes it to newInstance,
 * which constructs a new instance on every call.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognitionAnalyticsImpl_Factory implements Factory<RecognitionAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public RecognitionAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public RecognitionAnalyticsImpl get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static RecognitionAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new RecognitionAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  /**
   * Can be called directly with a holder when no provider is at hand.
   */
  public static RecognitionAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new RecognitionAnalyticsImpl(analyticsHolder);
  }
}
