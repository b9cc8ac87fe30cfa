/*
 * Static setters that fill ProductPageFragment's dependency fields one at a time: repositories,
 * interactors, analytics helpers, APIs, formatters, providers, a Locale and a YRequestManager.
 * Each setter assigns its argument straight to the matching field with no null check, so a null
 * argument leaves that field null. No setter reads another field, so their relative order does not
 * matter. All of them have to run before the fragment uses those fields.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.analitycs.BargainAnalytics;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analitycs.ProductPageAnalytics;
import com.selmetec.youla.analitycs.SoldAnalytics;
import com.selmetec.youla.bargain.data.api.BargainApi;
import com.selmetec.youla.callssettings.CallsSettingsAnalytics;
import com.selmetec.youla.formatter.PhoneNumberFormatter;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.CopyInteractor;
import com.selmetec.youla.interactor.product.DeleteProductInteractor;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.promotions.PromotionsMapper;
import com.selmetec.youla.providers.AlertManagerProvider;
import com.selmetec.youla.repository.EditProductRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import java.util.Locale;

public final class ProductPageFragment_MembersInjector {
  /**
   * Like every setter below, this writes exactly one field and returns nothing. Calling it twice
   * simply replaces the earlier instance.
   */
  public static void injectResourceProvider(ProductPageFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPromotionsMapper(ProductPageFragment instance,
      PromotionsMapper promotionsMapper) {
    instance.promotionsMapper = promotionsMapper;
  }

  public static void injectP2pAnalyticsDelegate(ProductPageFragment instance,
      P2pAnalyticsDelegate p2pAnalyticsDelegate) {
    instance.p2pAnalyticsDelegate = p2pAnalyticsDelegate;
  }

  public static void injectPhoneNumberFormatter(ProductPageFragment instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }

  public static void injectCopyInteractor(ProductPageFragment instance,
      CopyInteractor copyInteractor) {
    instance.copyInteractor = copyInteractor;
  }

  public static void injectMessengerApi(ProductPageFragment instance, MessengerApi messengerApi) {
    instance.messengerApi = messengerApi;
  }

  public static void injectSchedulersFactory(ProductPageFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectProductsRepository(ProductPageFragment instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }

  public static void injectEditProductRepository(ProductPageFragment instance,
      EditProductRepository editProductRepository) {
    instance.editProductRepository = editProductRepository;
  }

  public static void injectSoldAnalytics(ProductPageFragment instance, SoldAnalytics soldAnalytics) {
    instance.soldAnalytics = soldAnalytics;
  }

  public static void injectSoldRepository(ProductPageFragment instance,
      SoldRepository soldRepository) {
    instance.soldRepository = soldRepository;
  }

  public static void injectDeleteProductInteractor(ProductPageFragment instance,
      DeleteProductInteractor deleteProductInteractor) {
    instance.deleteProductInteractor = deleteProductInteractor;
  }

  public static void injectSupportLinkProvider(ProductPageFragment instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  /**
   * Assigns the given Locale directly. The fragment holds whatever instance is passed here.
   */
  public static void injectLocale(ProductPageFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectCallsSettingsAnalytics(ProductPageFragment instance,
      CallsSettingsAnalytics callsSettingsAnalytics) {
    instance.callsSettingsAnalytics = callsSettingsAnalytics;
  }

  public static void injectBargainAnalytics(ProductPageFragment instance,
      BargainAnalytics bargainAnalytics) {
    instance.bargainAnalytics = bargainAnalytics;
  }

  public static void injectBargainApi(ProductPageFragment instance, BargainApi bargainApi) {
    instance.bargainApi = bargainApi;
  }

  public static void injectCostFormatter(ProductPageFragment instance, CostFormatter costFormatter) {
    instance.costFormatter = costFormatter;
  }

  public static void injectCategoryInteractor(ProductPageFragment instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectAccountManager(ProductPageFragment instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectTextRepository(ProductPageFragment instance,
      TextRepository textRepository) {
    instance.textRepository = textRepository;
  }

  public static void injectAlertManagerProvider(ProductPageFragment instance,
      AlertManagerProvider alertManagerProvider) {
    instance.alertManagerProvider = alertManagerProvider;
  }

  public static void injectFirePromoAnalytics(ProductPageFragment instance,
      FirePromoAnalytics firePromoAnalytics) {
    instance.firePromoAnalytics = firePromoAnalytics;
  }

  public static void injectProductPageAnalytics(ProductPageFragment instance,
      ProductPageAnalytics productPageAnalytics) {
    instance.productPageAnalytics = productPageAnalytics;
  }

  /**
   * The target field here is named imageLoaderProvider, unlike the imageLoader field set for the
   * other two fragments.
   */
  public static void injectImageLoaderProvider(ProductPageFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

    /**
     * YRequestManager is named with its full package because it is not among the imports of this
     * file.
     */
    public static void injectRequestManager(ProductPageFragment instance,
            com.selmetec.youla.network.YRequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
