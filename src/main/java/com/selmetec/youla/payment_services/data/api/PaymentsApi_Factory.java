/*
 * Builds PaymentsApi objects for Dagger's object graph from one RequestManager supplier. The graph
 * calls create once to wrap the supplier, then calls get whenever it needs a PaymentsApi. get
 * passes the supplied value to newInstance, which code outside the graph can also call directly.
 */
package com.selmetec.youla.payment_services.data.api;

import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsApi_Factory implements Factory<PaymentsApi> {
  /**
   * Queried again on every get, never cached here.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private PaymentsApi_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PaymentsApi get() {
    // Each call builds a new PaymentsApi around whatever RequestManager the supplier returns at
    // that moment.
    return newInstance(requestManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static PaymentsApi_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new PaymentsApi_Factory(requestManagerProvider);
  }

  /**
   * Also used by get, so both paths build the object the same way.
   */
  public static PaymentsApi newInstance(RequestManager requestManager) {
    return new PaymentsApi(requestManager);
  }
}
