/*
 * Builds ProfilePaymentsVm objects from a screen fabric, a SchedulersFactory and a repository
 * fabric; the first and last are the types built by ProfilePaymentsScreenFabric_Factory and
 * ProfilePaymentsRepositoryFabric_Factory. create() stores the three providers, and get() pulls
 * one value from each and hands them to newInstance, which runs the constructor. Nothing is
 * cached, so every get() yields a separate view model.
 */
package com.selmetec.youla.features.profile_payments.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.profile_payments.data.ProfilePaymentsRepositoryFabric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilePaymentsVm_Factory implements Factory<ProfilePaymentsVm> {
  private final Provider<ProfilePaymentsScreenFabric> screenFabricProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProfilePaymentsRepositoryFabric> repositoryFabricProvider;

  private ProfilePaymentsVm_Factory(Provider<ProfilePaymentsScreenFabric> screenFabricProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProfilePaymentsRepositoryFabric> repositoryFabricProvider) {
    this.screenFabricProvider = screenFabricProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.repositoryFabricProvider = repositoryFabricProvider;
  }

  @Override
  public ProfilePaymentsVm get() {
    // Providers are queried in constructor order: screen fabric, then schedulers, then repository.
    // Each may in turn build its own dependencies, so a single call can create several objects
    // down the chain.
    return newInstance(screenFabricProvider.get(), schedulersFactoryProvider.get(), repositoryFabricProvider.get());
  }

  public static ProfilePaymentsVm_Factory create(Provider<ProfilePaymentsScreenFabric> screenFabricProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProfilePaymentsRepositoryFabric> repositoryFabricProvider) {
    return new ProfilePaymentsVm_Factory(screenFabricProvider, schedulersFactoryProvider, repositoryFabricProvider);
  }

  /**
   * This can be called directly with ready-made values, which bypasses the providers entirely.
   */
  public static ProfilePaymentsVm newInstance(ProfilePaymentsScreenFabric screenFabric,
      SchedulersFactory schedulersFactory,
      ProfilePaymentsRepositoryFabric repositoryFabric) {
    return new ProfilePaymentsVm(screenFabric, schedulersFactory, repositoryFabric);
  }
}
