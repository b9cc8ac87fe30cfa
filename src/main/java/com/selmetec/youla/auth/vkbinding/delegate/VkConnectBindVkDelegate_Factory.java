/*
 * Creates VkConnectBindVkDelegate, the type that VkBindingViewModel_Factory requests, from an
 * AddVkTokenInteractor and a SchedulersFactory. get() pulls both from their providers in that
 * order and calls newInstance. Nothing is cached, so each call gives a new delegate unless the
 * holder of this factory caches it.
 */
package com.selmetec.youla.auth.vkbinding.delegate;

import com.selmetec.youla.auth.vkbinding.interactor.AddVkTokenInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkConnectBindVkDelegate_Factory implements Factory<VkConnectBindVkDelegate> {
  private final Provider<AddVkTokenInteractor> addVkTokenInteractorProvider;

  /**
   * This is the same SchedulersFactory type the view model receives. Whether both get one shared
   * object depends on its binding, not on this class.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private VkConnectBindVkDelegate_Factory(
      Provider<AddVkTokenInteractor> addVkTokenInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.addVkTokenInteractorProvider = addVkTokenInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public VkConnectBindVkDelegate get() {
    // The interactor is resolved before the schedulers, matching constructor order; if either
    // provider fails, no delegate is created.
    return newInstance(addVkTokenInteractorProvider.get(), schedulersFactoryProvider.get());
  }

  public static VkConnectBindVkDelegate_Factory create(
      Provider<AddVkTokenInteractor> addVkTokenInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VkConnectBindVkDelegate_Factory(addVkTokenInteractorProvider, schedulersFactoryProvider);
  }

  public static VkConnectBindVkDelegate newInstance(
      AddVkTokenInteractor addVkTokenInteractor, SchedulersFactory schedulersFactory) {
    return new VkConnectBindVkDelegate(addVkTokenInteractor, schedulersFactory);
  }
}
