/*
 * Dagger factory that builds VasTextRepositoryProviderImpl around a TextRepository, which it
 * obtains through a provider.
 */
package com.selmetec.youla.vas;

import com.selmetec.youla.repository.text.TextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasTextRepositoryProviderImpl_Factory implements Factory<VasTextRepositoryProviderImpl> {
  private final Provider<TextRepository> textRepositoryProvider;

  public VasTextRepositoryProviderImpl_Factory(Provider<TextRepository> textRepositoryProvider) {
    this.textRepositoryProvider = textRepositoryProvider;
  }

  @Override
  public VasTextRepositoryProviderImpl get() {
    // The repository is fetched from its provider at each call, and a new wrapper is built every
    // time.
    return newInstance(textRepositoryProvider.get());
  }

  public static VasTextRepositoryProviderImpl_Factory create(
      Provider<TextRepository> textRepositoryProvider) {
    return new VasTextRepositoryProviderImpl_Factory(textRepositoryProvider);
  }

  /**
   * Constructs the wrapper directly from an existing repository, without going through a provider.
   */
  public static VasTextRepositoryProviderImpl newInstance(TextRepository textRepository) {
    return new VasTextRepositoryProviderImpl(textRepository);
  }
}
