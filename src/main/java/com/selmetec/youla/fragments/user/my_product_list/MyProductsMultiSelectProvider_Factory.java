/*
 * A Dagger factory for MyProductsMultiSelectProvider, built from the account manager, the A/B
 * config provider and a UserTypeChecker. get() resolves the three providers in order and passes
 * the results to newInstance, which creates a new instance on every call.
 */
package com.selmetec.youla.fragments.user.my_product_list;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProductsMultiSelectProvider_Factory implements Factory<MyProductsMultiSelectProvider> {
  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * This field has no Provider suffix in its name, but it still holds a Provider rather than the
   * config itself; the config is fetched only when get() runs.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<UserTypeChecker> userTypeCheckerProvider;

  public MyProductsMultiSelectProvider_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<UserTypeChecker> userTypeCheckerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.userTypeCheckerProvider = userTypeCheckerProvider;
  }

  @Override
  public MyProductsMultiSelectProvider get() {
    // There are three resolutions per call, and the results are passed by position, so the
    // argument order must match the MyProductsMultiSelectProvider constructor.
    return newInstance(accountManagerProvider.get(), abConfigProvider.get(), userTypeCheckerProvider.get());
  }

  public static MyProductsMultiSelectProvider_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<UserTypeChecker> userTypeCheckerProvider) {
    return new MyProductsMultiSelectProvider_Factory(accountManagerProvider, abConfigProvider, userTypeCheckerProvider);
  }

  public static MyProductsMultiSelectProvider newInstance(YAccountManager accountManager,
      AbConfigProvider abConfigProvider, UserTypeChecker userTypeChecker) {
    return new MyProductsMultiSelectProvider(accountManager, abConfigProvider, userTypeChecker);
  }
}
