/*
 * Creates PrivacyPolicyTextProviderImpl from three collaborators: a SupportLinkProvider, a
 * YSupportHelper and a ResourceProvider. Two of the fields carry the dependency's own name rather
 * than a "Provider" suffix, yet all three hold javax.inject Providers. get() resolves them and
 * passes the values to newInstance, building a new text provider per call.
 */
package com.selmetec.youla.utils.privacy;

import com.selmetec.youla.providers.YSupportHelper;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyPolicyTextProviderImpl_Factory implements   Factory<PrivacyPolicyTextProviderImpl> {

	/**
	 * Holds the Provider for SupportLinkProvider; the constructor argument with the same name is
	 * also a provider, not a SupportLinkProvider.
	 */
	private final Provider<SupportLinkProvider> supportLinkProvider;

	private final Provider<YSupportHelper> supportHelperProvider;

	private final Provider<ResourceProvider> resourceProvider;

	public PrivacyPolicyTextProviderImpl_Factory(Provider<SupportLinkProvider> supportLinkProvider, Provider<YSupportHelper> supportHelperProvider, Provider<ResourceProvider> resourceProvider) {

		this.supportLinkProvider = supportLinkProvider;
		this.supportHelperProvider = supportHelperProvider;
		this.resourceProvider = resourceProvider;
	}

	@Override
	public PrivacyPolicyTextProviderImpl get() {

		// Resolution order is link provider, then support helper, then resources, which matches
		// the parameter order of the PrivacyPolicyTextProviderImpl constructor.
		return newInstance(supportLinkProvider.get(), supportHelperProvider.get(), resourceProvider.get());
	}

	public static PrivacyPolicyTextProviderImpl_Factory create(Provider<SupportLinkProvider> supportLinkProvider, Provider<YSupportHelper> supportHelperProvider, Provider<ResourceProvider> resourceProvider) {

		return new PrivacyPolicyTextProviderImpl_Factory(supportLinkProvider, supportHelperProvider, resourceProvider);
	}

	public static PrivacyPolicyTextProviderImpl newInstance(SupportLinkProvider supportLinkProvider, YSupportHelper supportHelper, ResourceProvider resourceProvider) {

		return new PrivacyPolicyTextProviderImpl(supportLinkProvider, supportHelper, resourceProvider);
	}
}
