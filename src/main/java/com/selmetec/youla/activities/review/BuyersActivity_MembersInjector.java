/*
 * Assigns the seven @Inject fields of BuyersActivity from outside the class, with one static
 * setter per field that writes its argument straight into the instance. The setters do not depend
 * on each other, so their order does not matter, but all must have run before onCreate reads
 * abConfigProvider for the skip label. Because they write the fields directly, those fields cannot
 * be private and this class must stay in the same package.
 */
package com.selmetec.youla.activities.review;

import com.selmetec.youla.analitycs.SoldAnalytics;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class BuyersActivity_MembersInjector {
  public static void injectSchedulersFactory(
      BuyersActivity instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectMessengerApi(BuyersActivity instance, MessengerApi messengerApi) {
    instance.messengerApi = messengerApi;
  }

  public static void injectSoldAnalytics(BuyersActivity instance, SoldAnalytics soldAnalytics) {
    instance.soldAnalytics = soldAnalytics;
  }

  public static void injectSoldRepository(BuyersActivity instance, SoldRepository soldRepository) {
    instance.soldRepository = soldRepository;
  }

  public static void injectAbConfigProvider(BuyersActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  public static void injectSupportLinkProvider(BuyersActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  public static void injectProductsRepository(BuyersActivity instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }
}
