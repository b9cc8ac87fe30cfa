/*
 * Supplies VasProductAutoRenewalInteractor instances to Dagger, each wrapping a VasRepository
 * taken from its provider when get runs. The static newInstance holds the only constructor call,
 * and both get and outside callers go through it; create builds the factory itself from the
 * repository provider.
 */
package com.selmetec.youla.product.vas_auto_renewal.domain;

import com.selmetec.youla.repository.VasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasProductAutoRenewalInteractor_Factory implements Factory<VasProductAutoRenewalInteractor> {
  private final Provider<VasRepository> repositoryProvider;

  public VasProductAutoRenewalInteractor_Factory(Provider<VasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VasProductAutoRenewalInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static VasProductAutoRenewalInteractor_Factory create(
      Provider<VasRepository> repositoryProvider) {
    return new VasProductAutoRenewalInteractor_Factory(repositoryProvider);
  }

  public static VasProductAutoRenewalInteractor newInstance(VasRepository repository) {
    return new VasProductAutoRenewalInteractor(repository);
  }
}
