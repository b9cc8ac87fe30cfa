/*
 * Produces PaymentsMethodApi objects from two suppliers, one for an ApiUrlProvider and one for a
 * RequestManager. create stores both suppliers, and get asks each of them for a value and hands
 * the pair to newInstance. newInstance calls the constructor and keeps no state, so it also serves
 * callers that already hold both dependencies.
 */
package com.selmetec.youla.payment_services.data.api;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsMethodApi_Factory implements Factory<PaymentsMethodApi> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private PaymentsMethodApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PaymentsMethodApi get() {
    // Java evaluates arguments left to right, so the URL supplier is asked before the request
    // supplier, and a new PaymentsMethodApi is built each time.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  /**
   * The argument order must match the private constructor, which stores each supplier in its own
   * field.
   */
  public static PaymentsMethodApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PaymentsMethodApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Argument order mirrors the PaymentsMethodApi constructor.
   */
  public static PaymentsMethodApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PaymentsMethodApi(apiUrlProvider, requestManager);
  }
}
