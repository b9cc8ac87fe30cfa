/*
 * Creates LoadDailyBonusDataInteractor objects from a TextRepository and an AbConfigProvider, each
 * drawn from its provider when get() is called. Construction only stores the two providers, and
 * every get() returns a newly constructed interactor.
 */
package com.selmetec.youla.bonuses;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.repository.text.TextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadDailyBonusDataInteractor_Factory implements Factory<LoadDailyBonusDataInteractor> {
  private final Provider<TextRepository> textsRepositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public LoadDailyBonusDataInteractor_Factory(
      Provider<TextRepository> textsRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.textsRepositoryProvider = textsRepositoryProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public LoadDailyBonusDataInteractor get() {
    return newInstance(textsRepositoryProvider.get(), abConfigProvider.get());
  }

  public static LoadDailyBonusDataInteractor_Factory create(
      Provider<TextRepository> textsRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new LoadDailyBonusDataInteractor_Factory(textsRepositoryProvider, abConfigProvider);
  }

  /**
   * Takes dependencies that are already resolved, so tests or other factories can build the
   * interactor without wrapping them in providers.
   */
  public static LoadDailyBonusDataInteractor newInstance(TextRepository textsRepository,
      AbConfigProvider abConfigProvider) {
    return new LoadDailyBonusDataInteractor(textsRepository, abConfigProvider);
  }
}
