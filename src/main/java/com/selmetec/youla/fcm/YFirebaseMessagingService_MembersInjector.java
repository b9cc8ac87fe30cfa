/*
 * Field injection helpers for YFirebaseMessagingService. The container builds the service itself,
 * then calls each static method to store one dependency directly into a field of that instance.
 * The fields must therefore be visible to this package rather than private. The methods do not
 * depend on one another and can run in any order. None of them checks its argument, so a null is
 * stored as given. The service must not read these fields before injection has finished.
 */
package com.selmetec.youla.fcm;

import com.selmetec.youla.analitycs.PushAnalytics;
import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.channels.PromoCodeConsumer;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.yaction.VasActionFactory;
import com.selmetec.youla.utils.yaction.YActionFactory;

import dagger.Lazy;

public final class YFirebaseMessagingService_MembersInjector {
  /**
   * Overwrites the field unconditionally, so calling it a second time replaces the earlier helper
   * with the new one.
   */
  public static void injectNotificationManagerHelper(
      YFirebaseMessagingService instance, NotificationManagerHelper notificationManagerHelper) {
    instance.notificationManagerHelper = notificationManagerHelper;
  }

  public static void injectActionFactory(
      YFirebaseMessagingService instance, YActionFactory actionFactory) {
    instance.actionFactory = actionFactory;
  }

  public static void injectImageLoader(YFirebaseMessagingService instance, ImageLoader imageLoader
  ) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The parameter and field names match the service field exactly. Renaming the field in the
   * service requires the same rename here.
   */
  public static void injectChannelManger(
      YFirebaseMessagingService instance, ChannelManager channelManger) {
    instance.channelManger = channelManger;
  }

  public static void injectTextRepository(
      YFirebaseMessagingService instance, TextRepository textRepository) {
    instance.textRepository = textRepository;
  }

  /**
   * Stores the shared user service reference. No copy is made, so the service and the container
   * hold the same object.
   */
  public static void injectUserService(YFirebaseMessagingService instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectAuthStatusProvider(
      YFirebaseMessagingService instance, AuthStatusProvider authStatusProvider) {
    instance.authStatusProvider = authStatusProvider;
  }

  public static void injectActivityWatcher(
      YFirebaseMessagingService instance, ActivityWatcher activityWatcher) {
    instance.activityWatcher = activityWatcher;
  }

  public static void injectPushAnalytics(
      YFirebaseMessagingService instance, PushAnalytics pushAnalytics) {
    instance.pushAnalytics = pushAnalytics;
  }

  public static void injectVasActionFactory(
      YFirebaseMessagingService instance, VasActionFactory vasActionFactory) {
    instance.vasActionFactory = vasActionFactory;
  }

  /**
   * The delegate arrives fully built. Unlike filterCreator, it is not wrapped, so it exists as
   * soon as injection runs.
   */
  public static void injectPromotionServiceDelegate(
      YFirebaseMessagingService instance,
      PromotionServiceDelegate promotionServiceDelegate) {
    instance.promotionServiceDelegate = promotionServiceDelegate;
  }

  public static void injectPromoCodeConsumer(
      YFirebaseMessagingService instance, PromoCodeConsumer promoCodeConsumer) {
    instance.promoCodeConsumer = promoCodeConsumer;
  }

  public static void injectOrderInteractor(
      YFirebaseMessagingService instance, OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }

  public static void injectSchedulersFactory(
      YFirebaseMessagingService instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectProductsRepository(
      YFirebaseMessagingService instance, ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }

  /**
   * Receives a Lazy wrapper rather than the FilterCreator itself. The real object is only created
   * or fetched when the service first calls get on it. This keeps injection from paying for the
   * filter creator if no push ever needs it.
   */
  public static void injectFilterCreator(
      YFirebaseMessagingService instance, Lazy<FilterCreator> filterCreator) {
    instance.filterCreator = filterCreator;
  }
}
