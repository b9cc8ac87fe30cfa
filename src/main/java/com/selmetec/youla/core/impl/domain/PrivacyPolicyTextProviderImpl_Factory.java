/*
 * Builds PrivacyPolicyTextProviderImpl objects from three dependencies: a support link provider, a
 * support helper and a resource provider. create stores the three providers. get() reads each of
 * them once, in constructor order, and forwards the values to newInstance, which runs the
 * constructor. Nothing is cached, so each get() yields a separate text provider.
 */
package com.selmetec.youla.core.impl.domain;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyPolicyTextProviderImpl_Factory implements Factory<PrivacyPolicyTextProviderImpl> {
  private final Provider<SupportLinkProvider> supportLinkProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The constructor is private, leaving create as the single way in. The three parameters have
   * distinct types, so passing them in the wrong order does not compile.
   */
  private PrivacyPolicyTextProviderImpl_Factory(
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<ResourceProvider> resourceProvider) {
    this.supportLinkProvider = supportLinkProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PrivacyPolicyTextProviderImpl get() {
    return newInstance(supportLinkProvider.get(), supportHelperProvider.get(), resourceProvider.get());
  }

  public static PrivacyPolicyTextProviderImpl_Factory create(
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<ResourceProvider> resourceProvider) {
    return new PrivacyPolicyTextProviderImpl_Factory(supportLinkProvider, supportHelperProvider, resourceProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the object directly, without going
   * through providers.
   */
  public static PrivacyPolicyTextProviderImpl newInstance(SupportLinkProvider supportLinkProvider,
      SupportHelper supportHelper, ResourceProvider resourceProvider) {
    return new PrivacyPolicyTextProviderImpl(supportLinkProvider, supportHelper, resourceProvider);
  }
}
