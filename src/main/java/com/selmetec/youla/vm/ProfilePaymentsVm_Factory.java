/*
 * Produces ProfilePaymentsVm objects from two fabrics, a screen fabric and a repository fabric,
 * each fetched from its provider when get() runs. The screen fabric is the type that
 * ProfilePaymentsScreenFabric_Factory builds, so that factory can serve as the first provider
 * here.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.repository.profile.ProfilePaymentsRepositoryFabric;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePaymentsVm_Factory implements Factory<ProfilePaymentsVm> {
  private final Provider<ProfilePaymentsScreenFabric> screenFabricProvider;

  private final Provider<ProfilePaymentsRepositoryFabric> repositoryFabricProvider;

  public ProfilePaymentsVm_Factory(Provider<ProfilePaymentsScreenFabric> screenFabricProvider,
      Provider<ProfilePaymentsRepositoryFabric> repositoryFabricProvider) {
    this.screenFabricProvider = screenFabricProvider;
    this.repositoryFabricProvider = repositoryFabricProvider;
  }

  @Override
  public ProfilePaymentsVm get() {
    // The screen fabric is resolved before the repository fabric, and each call yields a new
    // ProfilePaymentsVm.
    return newInstance(screenFabricProvider.get(), repositoryFabricProvider.get());
  }

  public static ProfilePaymentsVm_Factory create(
      Provider<ProfilePaymentsScreenFabric> screenFabricProvider,
      Provider<ProfilePaymentsRepositoryFabric> repositoryFabricProvider) {
    return new ProfilePaymentsVm_Factory(screenFabricProvider, repositoryFabricProvider);
  }

  public static ProfilePaymentsVm newInstance(ProfilePaymentsScreenFabric screenFabric,
      ProfilePaymentsRepositoryFabric repositoryFabric) {
    // The parameter order, screen fabric then repository fabric, must follow the ProfilePaymentsVm
    // constructor.
    return new ProfilePaymentsVm(screenFabric, repositoryFabric);
  }
}
