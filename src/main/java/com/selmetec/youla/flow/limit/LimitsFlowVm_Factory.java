/*
 * Assembles LimitsFlowVm view models from four providers: request manager, account manager,
 * limit-state formatter and browser helper. The constructor or create() captures the providers
 * once. Each get() then resolves all four in turn and builds a new view model from them.
 */
package com.selmetec.youla.flow.limit;

import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitsFlowVm_Factory implements Factory<LimitsFlowVm> {
  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<LimitStateFormatter> limitStateFormatterProvider;

  private final Provider<BrowserHelper> supportHelperProvider;

  public LimitsFlowVm_Factory(Provider<YRequestManager> requestManagerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<LimitStateFormatter> limitStateFormatterProvider,
      Provider<BrowserHelper> supportHelperProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.limitStateFormatterProvider = limitStateFormatterProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public LimitsFlowVm get() {
    // The providers are resolved left to right, in the same order as LimitsFlowVm's constructor
    // parameters. A new view model is returned on every call.
    return new LimitsFlowVm(requestManagerProvider.get(), accountManagerProvider.get(), limitStateFormatterProvider.get(), supportHelperProvider.get());
  }

  public static LimitsFlowVm_Factory create(Provider<YRequestManager> requestManagerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<LimitStateFormatter> limitStateFormatterProvider,
      Provider<BrowserHelper> supportHelperProvider) {
    // Equivalent to the constructor; no factory instance is shared between calls.
    return new LimitsFlowVm_Factory(requestManagerProvider, accountManagerProvider, limitStateFormatterProvider, supportHelperProvider);
  }
}
