/*
 * Builds VkAuthRouterImpl objects from one SupportBottomSheetFragmentProvider source. get resolves
 * the source per call and passes it to the constructor through newInstance, giving a new router
 * each time.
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
public final class VkAuthRouterImpl_Factory implements Factory<VkAuthRouterImpl> {
  /**
   * Kept unresolved, so every get asks the source again rather than reusing an earlier result.
   */
  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  private VkAuthRouterImpl_Factory(
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  @Override
  public VkAuthRouterImpl get() {
    return newInstance(supportBottomSheetFragmentProvider.get());
  }

  public static VkAuthRouterImpl_Factory create(
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new VkAuthRouterImpl_Factory(supportBottomSheetFragmentProvider);
  }

  /**
   * Usable without a provider when the fragment provider is already at hand.
   */
  public static VkAuthRouterImpl newInstance(
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    return new VkAuthRouterImpl(supportBottomSheetFragmentProvider);
  }
}
