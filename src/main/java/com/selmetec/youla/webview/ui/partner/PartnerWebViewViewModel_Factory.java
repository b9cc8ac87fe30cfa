/*
 * Creates PartnerWebViewViewModel objects from a SavedStateHandle passed on each call plus an
 * analytics object taken from the held provider. It does not implement
 * PartnerWebViewViewModel.Factory itself, and PartnerWebViewViewModel_Factory_Impl adapts it to
 * that interface.
 */
package com.selmetec.youla.webview.ui.partner;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.webview.analytics.PartnerWebViewAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartnerWebViewViewModel_Factory {
  private final Provider<PartnerWebViewAnalytics> analyticsProvider;

  private PartnerWebViewViewModel_Factory(Provider<PartnerWebViewAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The saved state comes from the caller while analyticsProvider is queried on every call, so
   * each call yields a new view model.
   */
  public PartnerWebViewViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, analyticsProvider.get());
  }

  public static PartnerWebViewViewModel_Factory create(
      Provider<PartnerWebViewAnalytics> analyticsProvider) {
    return new PartnerWebViewViewModel_Factory(analyticsProvider);
  }

  /**
   * Lets callers that already hold both values build the view model without any provider.
   */
  public static PartnerWebViewViewModel newInstance(SavedStateHandle savedStateHandle,
      PartnerWebViewAnalytics analytics) {
    return new PartnerWebViewViewModel(savedStateHandle, analytics);
  }
}
