/*
 * Dagger factory that builds a MultiOfferUrlDelegate from a SupportLinkProvider: create wraps the
 * provider once, and each get call pulls a dependency from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.selmetec.youla.domain.mapper;

import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiOfferUrlDelegate_Factory implements Factory<MultiOfferUrlDelegate> {
  private final Provider<SupportLinkProvider> supportLinkProvider;

  private MultiOfferUrlDelegate_Factory(Provider<SupportLinkProvider> supportLinkProvider) {
    this.supportLinkProvider = supportLinkProvider;
  }

  @Override
  public MultiOfferUrlDelegate get() {
    // Asks the provider again on every call, so each get returns a new delegate object.
    return newInstance(supportLinkProvider.get());
  }

  public static MultiOfferUrlDelegate_Factory create(
      Provider<SupportLinkProvider> supportLinkProvider) {
    return new MultiOfferUrlDelegate_Factory(supportLinkProvider);
  }

  // Direct construction path for callers that already hold the link provider.
  public static MultiOfferUrlDelegate newInstance(SupportLinkProvider supportLinkProvider) {
    return new MultiOfferUrlDelegate(supportLinkProvider);
  }
}
