/*
 * Stores the injected API and schedulers factory into the package-private fields of
 * ProductStatisticsActivity. onCreate passes both to the ProductStatisticsLoader, so they must be
 * set before it runs.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.api.ProductStatisticsApi;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class ProductStatisticsActivity_MembersInjector {
  public static void injectProductStatisticsApi(ProductStatisticsActivity instance,
      ProductStatisticsApi productStatisticsApi) {
    instance.productStatisticsApi = productStatisticsApi;
  }

  public static void injectSchedulersFactory(ProductStatisticsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
