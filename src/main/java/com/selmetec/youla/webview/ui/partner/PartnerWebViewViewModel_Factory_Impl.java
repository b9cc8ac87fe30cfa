/*
 * Implements PartnerWebViewViewModel.Factory by passing the saved state on to a
 * PartnerWebViewViewModel_Factory. It also wraps one such adapter in a provider, so the adapter
 * can fill fields typed as the factory interface, such as the partner activity's viewModelFactory.
 */
package com.selmetec.youla.webview.ui.partner;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class PartnerWebViewViewModel_Factory_Impl implements PartnerWebViewViewModel.Factory {
  private final PartnerWebViewViewModel_Factory delegateFactory;

  PartnerWebViewViewModel_Factory_Impl(PartnerWebViewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PartnerWebViewViewModel create(SavedStateHandle savedState) {
    // All construction is delegated, so the analytics dependency is fetched per call inside
    // delegateFactory.get.
    return delegateFactory.get(savedState);
  }

  /**
   * Builds one adapter and wraps it, so every get on the returned provider hands back that same
   * adapter.
   */
  public static Provider<PartnerWebViewViewModel.Factory> createFactoryProvider(
      PartnerWebViewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PartnerWebViewViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Has the same body as createFactoryProvider, but its return type is the javax.inject Provider
   * interface, for callers typed against that interface.
   */
  public static javax.inject.Provider<PartnerWebViewViewModel.Factory> create(
      PartnerWebViewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PartnerWebViewViewModel_Factory_Impl(delegateFactory));
  }
}
