/*
 * Supplies VkMapInitializer objects for Dagger, each built from an RxLocationManager taken from
 * the held provider. get asks the provider again on every call and passes the result to
 * newInstance, so each call returns a new initializer. newInstance can also be called directly
 * when a manager is already at hand.
 */
package com.selmetec.youla.market.map.vk;

import com.selmetec.youla.location.RxLocationManager;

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
public final class VkMapInitializer_Factory implements Factory<VkMapInitializer> {
  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private VkMapInitializer_Factory(Provider<RxLocationManager> rxLocationManagerProvider) {
    this.rxLocationManagerProvider = rxLocationManagerProvider;
  }

  @Override
  public VkMapInitializer get() {
    return newInstance(rxLocationManagerProvider.get());
  }

  public static VkMapInitializer_Factory create(
      Provider<RxLocationManager> rxLocationManagerProvider) {
    return new VkMapInitializer_Factory(rxLocationManagerProvider);
  }

  public static VkMapInitializer newInstance(RxLocationManager rxLocationManager) {
    return new VkMapInitializer(rxLocationManager);
  }
}
