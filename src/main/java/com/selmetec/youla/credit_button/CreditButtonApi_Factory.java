/*
 * Builds CreditButtonApi objects by taking a MyTargetParamsProvider, a RequestManager and an
 * AbConfigProvider from the three stored providers. The instance get() path and the static
 * create/newInstance pair both end in newInstance, so the CreditButtonApi constructor is called
 * only there.
 */
package com.selmetec.youla.credit_button;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.providers.MyTargetParamsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditButtonApi_Factory implements Factory<CreditButtonApi> {
  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<RequestManager> rmProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public CreditButtonApi_Factory(Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<RequestManager> rmProvider, Provider<AbConfigProvider> abConfigProvider) {
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.rmProvider = rmProvider;
    this.abConfigProvider = abConfigProvider;
  }

  /**
   * Each call resolves every provider once, in constructor-parameter order, and returns a new
   * CreditButtonApi; whether the dependencies are shared between calls is up to the providers.
   */
  @Override
  public CreditButtonApi get() {
    return newInstance(myTargetParamsProvider.get(), rmProvider.get(), abConfigProvider.get());
  }

  public static CreditButtonApi_Factory create(
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<RequestManager> rmProvider, Provider<AbConfigProvider> abConfigProvider) {
    return new CreditButtonApi_Factory(myTargetParamsProvider, rmProvider, abConfigProvider);
  }

  /**
   * Builds the api from dependencies the caller already holds, with no provider lookup.
   */
  public static CreditButtonApi newInstance(MyTargetParamsProvider myTargetParamsProvider,
      RequestManager rm, AbConfigProvider abConfigProvider) {
    return new CreditButtonApi(myTargetParamsProvider, rm, abConfigProvider);
  }
}
