/*
 * Builds BonusRepository from a BonusApi and a YAccountManager. create stores the two providers.
 * get resolves one value from each and passes them to newInstance, which calls the constructor.
 * The Singleton scope metadata lets the component keep one repository; the factory itself builds a
 * new object on every get.
 */
package com.selmetec.youla.features.bonuses.data;

import com.selmetec.youla.features.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BonusRepository_Factory implements Factory<BonusRepository> {
  private final Provider<BonusApi> bonusApiProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private BonusRepository_Factory(Provider<BonusApi> bonusApiProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.bonusApiProvider = bonusApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public BonusRepository get() {
    // The argument order must match the BonusRepository constructor: the API first, then the
    // account manager.
    return newInstance(bonusApiProvider.get(), accountManagerProvider.get());
  }

  public static BonusRepository_Factory create(Provider<BonusApi> bonusApiProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new BonusRepository_Factory(bonusApiProvider, accountManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository directly, without
   * providers.
   */
  public static BonusRepository newInstance(BonusApi bonusApi, YAccountManager accountManager) {
    return new BonusRepository(bonusApi, accountManager);
  }
}
