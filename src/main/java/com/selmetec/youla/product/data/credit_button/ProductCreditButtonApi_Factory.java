/*
 * Supplies ProductCreditButtonApi instances to Dagger, each built around a RequestManager taken
 * from the provider at the moment get is called. create wraps the provider into a factory for the
 * graph, while newInstance is the plain constructor call that get delegates to and that other
 * callers may use directly.
 */
package com.selmetec.youla.product.data.credit_button;

import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductCreditButtonApi_Factory implements Factory<ProductCreditButtonApi> {
  private final Provider<RequestManager> requestManagerProvider;

  public ProductCreditButtonApi_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ProductCreditButtonApi get() {
    return newInstance(requestManagerProvider.get());
  }

  public static ProductCreditButtonApi_Factory create(
      Provider<RequestManager> requestManagerProvider) {
    return new ProductCreditButtonApi_Factory(requestManagerProvider);
  }

  public static ProductCreditButtonApi newInstance(RequestManager requestManager) {
    return new ProductCreditButtonApi(requestManager);
  }
}
