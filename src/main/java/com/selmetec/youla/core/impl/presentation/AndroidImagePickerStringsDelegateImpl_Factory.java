/*
 * Builds AndroidImagePickerStringsDelegateImpl objects by taking a ResourceProvider from the
 * stored provider and handing it to the constructor.
 */
package com.selmetec.youla.core.impl.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidImagePickerStringsDelegateImpl_Factory implements Factory<AndroidImagePickerStringsDelegateImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private AndroidImagePickerStringsDelegateImpl_Factory(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AndroidImagePickerStringsDelegateImpl get() {
    // Resolves the resource provider anew on each call and, with no scope recorded, returns a
    // distinct delegate every time.
    return newInstance(resourceProvider.get());
  }

  public static AndroidImagePickerStringsDelegateImpl_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    // The constructor is private, so factories come only from here; the provider is stored but not
    // called until get runs.
    return new AndroidImagePickerStringsDelegateImpl_Factory(resourceProvider);
  }

  public static AndroidImagePickerStringsDelegateImpl newInstance(
      ResourceProvider resourceProvider) {
    return new AndroidImagePickerStringsDelegateImpl(resourceProvider);
  }
}
