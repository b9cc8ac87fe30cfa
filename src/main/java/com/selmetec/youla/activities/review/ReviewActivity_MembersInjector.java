/*
 * Fills the nine @Inject fields of ReviewActivity, with one static setter per field that writes
 * its argument straight into the instance without checks, so a null passed in is stored as is. The
 * setters do not depend on each other and can run in any order. All must finish before onCreate,
 * which reads abConfigProvider for the button label, and before onResume uses reviewApi and
 * schedulersFactory. The fields they write have to stay non-private and in this package.
 */
package com.selmetec.youla.activities.review;

import com.selmetec.youla.analitycs.SoldAnalytics;
import com.selmetec.youla.api.ReviewApi;
import com.selmetec.youla.interactor.review.ReviewInteractor;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class ReviewActivity_MembersInjector {
  public static void injectAbConfigProvider(ReviewActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  public static void injectProductsRepository(ReviewActivity instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }

  public static void injectSchedulersFactory(
      ReviewActivity instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectMessengerApi(ReviewActivity instance, MessengerApi messengerApi) {
    instance.messengerApi = messengerApi;
  }

  /**
   * reviewApi is used only for the earlier-rating lookup in onResume, while reviewInteractor
   * serves sendReview.
   */
  public static void injectReviewApi(ReviewActivity instance, ReviewApi reviewApi) {
    instance.reviewApi = reviewApi;
  }

  public static void injectReviewInteractor(ReviewActivity instance,
      ReviewInteractor reviewInteractor) {
    instance.reviewInteractor = reviewInteractor;
  }

  public static void injectSoldAnalytics(ReviewActivity instance, SoldAnalytics soldAnalytics) {
    instance.soldAnalytics = soldAnalytics;
  }

  public static void injectSoldRepository(ReviewActivity instance, SoldRepository soldRepository) {
    instance.soldRepository = soldRepository;
  }

  public static void injectSupportLinkProvider(ReviewActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }
}
