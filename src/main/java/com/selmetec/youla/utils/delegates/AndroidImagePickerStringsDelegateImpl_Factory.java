/*
 * Builds AndroidImagePickerStringsDelegateImpl objects for Dagger's dependency graph from a
 * ResourceProvider that arrives through a javax.inject Provider. get() resolves the provider and
 * hands the value to newInstance, so each call yields a new delegate. create wraps a provider,
 * while newInstance takes a ready ResourceProvider.
 */
package com.selmetec.youla.utils.delegates;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidImagePickerStringsDelegateImpl_Factory
		implements   Factory<AndroidImagePickerStringsDelegateImpl> {

	private final Provider<ResourceProvider> resourceProviderProvider;

	public AndroidImagePickerStringsDelegateImpl_Factory(Provider<ResourceProvider> resourceProviderProvider) {

		this.resourceProviderProvider = resourceProviderProvider;
	}

	@Override
	public AndroidImagePickerStringsDelegateImpl get() {

		// The provider is asked again on every call, so the ResourceProvider it returns at that
		// moment is used, and no delegate is kept here.
		return newInstance(resourceProviderProvider.get());
	}

	public static AndroidImagePickerStringsDelegateImpl_Factory create(Provider<ResourceProvider> resourceProviderProvider) {

		return new AndroidImagePickerStringsDelegateImpl_Factory(resourceProviderProvider);
	}

	public static AndroidImagePickerStringsDelegateImpl newInstance(ResourceProvider resourceProvider) {

		return new AndroidImagePickerStringsDelegateImpl(resourceProvider);
	}
}
