/*
 * Builds VkConnectFeaturesInitializer objects from a VKFeatureBridgesFactory source. get resolves
 * the source once per call and passes the result to newInstance, which invokes the constructor, so
 * every get yields a new initializer with a freshly fetched bridges factory.
 */
package com.selmetec.youla.features.auth.presentation.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkConnectFeaturesInitializer_Factory
    implements Factory<VkConnectFeaturesInitializer> {
  private final Provider<VKFeatureBridgesFactory> vkFeatureBridgesFactory;

  /**
   * Private, so factories come only from create, which stores the source as given.
   */
  private VkConnectFeaturesInitializer_Factory(
      Provider<VKFeatureBridgesFactory> vkFeatureBridgesFactory) {
    this.vkFeatureBridgesFactory = vkFeatureBridgesFactory;
  }

  @Override
  public VkConnectFeaturesInitializer get() {
    return newInstance(vkFeatureBridgesFactory.get());
  }

  public static VkConnectFeaturesInitializer_Factory create(
      Provider<VKFeatureBridgesFactory> vkFeatureBridgesFactory) {
    return new VkConnectFeaturesInitializer_Factory(vkFeatureBridgesFactory);
  }

  public static VkConnectFeaturesInitializer newInstance(
      VKFeatureBridgesFactory vkFeatureBridgesFactory) {
    return new VkConnectFeaturesInitializer(vkFeatureBridgesFactory);
  }
}
