/*
 * Creates MyProductsMultiSelectProvider objects from a YAccountManager, an AbConfigProvider and a
 * UserTypeChecker. create stores the three providers, and they are asked for values only inside
 * get, which then delegates to newInstance. Each get therefore yields a new object built from
 * whatever the providers return at that moment.
 */
package com.selmetec.youla.features.own_profile.product_list;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.features.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProductsMultiSelectProvider_Factory implements Factory<MyProductsMultiSelectProvider> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<UserTypeChecker> userTypeCheckerProvider;

  private MyProductsMultiSelectProvider_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<UserTypeChecker> userTypeCheckerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.userTypeCheckerProvider = userTypeCheckerProvider;
  }

  @Override
  public MyProductsMultiSelectProvider get() {
    // Resolution order is account manager, A/B config, then user type checker, matching the
    // constructor's parameter order; the factory holds no instance between calls.
    return newInstance(accountManagerProvider.get(), abConfigProvider.get(), userTypeCheckerProvider.get());
  }

  public static MyProductsMultiSelectProvider_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<UserTypeChecker> userTypeCheckerProvider) {
    return new MyProductsMultiSelectProvider_Factory(accountManagerProvider, abConfigProvider, userTypeCheckerProvider);
  }

  /**
   * A direct construction path that skips the providers when all three values are already at hand.
   */
  public static MyProductsMultiSelectProvider newInstance(YAccountManager accountManager,
      AbConfigProvider abConfigProvider, UserTypeChecker userTypeChecker) {
    return new MyProductsMultiSelectProvider(accountManager, abConfigProvider, userTypeChecker);
  }
}
