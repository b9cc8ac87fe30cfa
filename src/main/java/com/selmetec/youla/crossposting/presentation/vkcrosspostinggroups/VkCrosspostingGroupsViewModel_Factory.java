/*
 * Creates VkCrosspostingGroupsViewModel instances from an interactor provider and a
 * schedulers-factory provider. Each get call reads both providers and builds a new view model.
 * newInstance does the same from values the caller passes in.
 */
package com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.crossposting.domain.interactor.VkCrosspostingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VkCrosspostingGroupsViewModel_Factory implements Factory<VkCrosspostingGroupsViewModel> {
  private final Provider<VkCrosspostingInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private, so create is the public way to make the factory; the providers are only stored here.
   */
  private VkCrosspostingGroupsViewModel_Factory(
      Provider<VkCrosspostingInteractor> interactorProvider, 
      Provider<SchedulersFactory> schedulersFactoryProvider) {  
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Reads the interactor before the schedulers factory, matching the constructor's argument order.
   * No instance is kept between calls.
   */
  @Override
  public VkCrosspostingGroupsViewModel get() {  
    return new VkCrosspostingGroupsViewModel(interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static VkCrosspostingGroupsViewModel_Factory create(
      Provider<VkCrosspostingInteractor> interactorProvider, 
      Provider<SchedulersFactory> schedulersFactoryProvider) {  
    return new VkCrosspostingGroupsViewModel_Factory(interactorProvider, schedulersFactoryProvider);
  }

  public static VkCrosspostingGroupsViewModel newInstance(VkCrosspostingInteractor interactor, SchedulersFactory schedulersFactory) {  
    return new VkCrosspostingGroupsViewModel(interactor, schedulersFactory);
  }
}
