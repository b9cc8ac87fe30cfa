/*
 * Builds OldAuthRouterImpl objects from one SupportBottomSheetFragmentProvider source. create
 * wraps the source, and get resolves it each time before calling the constructor through
 * newInstance, so each router built gets whatever the source returns at that moment.
 */
package com.selmetec.youla.features.auth.presentation.router;

import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OldAuthRouterImpl_Factory implements Factory<OldAuthRouterImpl> {
  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  private OldAuthRouterImpl_Factory(
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  @Override
  public OldAuthRouterImpl get() {
    return newInstance(supportBottomSheetFragmentProvider.get());
  }

  public static OldAuthRouterImpl_Factory create(
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new OldAuthRouterImpl_Factory(supportBottomSheetFragmentProvider);
  }

  /**
   * This static entry skips the provider, letting callers pass a ready bottom sheet fragment
   * provider straight to the constructor.
   */
  public static OldAuthRouterImpl newInstance(
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    return new OldAuthRouterImpl(supportBottomSheetFragmentProvider);
  }
}
