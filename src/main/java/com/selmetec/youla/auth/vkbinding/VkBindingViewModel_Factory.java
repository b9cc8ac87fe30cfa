/*
 * Builds VkBindingViewModel from four dependencies: a delegate for binding, a scheduler source, an
 * analytics object and a token state interactor. Each get() reads all four providers in argument
 * order and hands the results to newInstance, the single place the constructor is called. No
 * result is kept, so every call gives a new view model.
 */
package com.selmetec.youla.auth.vkbinding;

import com.selmetec.youla.auth.vkbinding.analytics.VkBindingAnalyticsImpl;
import com.selmetec.youla.auth.vkbinding.delegate.VkConnectBindVkDelegate;
import com.selmetec.youla.auth.vkbinding.interactor.VkTokenStateInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkBindingViewModel_Factory implements Factory<VkBindingViewModel> {
  private final Provider<VkConnectBindVkDelegate> vkConnectBindVkDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Requests the concrete VkBindingAnalyticsImpl class rather than an interface type.
   */
  private final Provider<VkBindingAnalyticsImpl> vkBindingAnalyticsImplProvider;

  private final Provider<VkTokenStateInteractor> vkTokenStateInteractorProvider;

  /**
   * Private constructor, so create() is the only way to build this factory.
   */
  private VkBindingViewModel_Factory(
      Provider<VkConnectBindVkDelegate> vkConnectBindVkDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VkBindingAnalyticsImpl> vkBindingAnalyticsImplProvider,
      Provider<VkTokenStateInteractor> vkTokenStateInteractorProvider) {
    this.vkConnectBindVkDelegateProvider = vkConnectBindVkDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vkBindingAnalyticsImplProvider = vkBindingAnalyticsImplProvider;
    this.vkTokenStateInteractorProvider = vkTokenStateInteractorProvider;
  }

  @Override
  public VkBindingViewModel get() {
    // Resolves the four dependencies at the moment of the call. A failing provider stops
    // construction before the view model exists.
    return newInstance(vkConnectBindVkDelegateProvider.get(), schedulersFactoryProvider.get(), vkBindingAnalyticsImplProvider.get(), vkTokenStateInteractorProvider.get());
  }

  public static VkBindingViewModel_Factory create(
      Provider<VkConnectBindVkDelegate> vkConnectBindVkDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VkBindingAnalyticsImpl> vkBindingAnalyticsImplProvider,
      Provider<VkTokenStateInteractor> vkTokenStateInteractorProvider) {
    return new VkBindingViewModel_Factory(vkConnectBindVkDelegateProvider, schedulersFactoryProvider, vkBindingAnalyticsImplProvider, vkTokenStateInteractorProvider);
  }

  /**
   * Static, so callers that already hold the four objects can skip the providers.
   */
  public static VkBindingViewModel newInstance(VkConnectBindVkDelegate vkConnectBindVkDelegate,
      SchedulersFactory schedulersFactory, VkBindingAnalyticsImpl vkBindingAnalyticsImpl,
      VkTokenStateInteractor vkTokenStateInteractor) {
    return new VkBindingViewModel(vkConnectBindVkDelegate, schedulersFactory, vkBindingAnalyticsImpl, vkTokenStateInteractor);
  }
}
