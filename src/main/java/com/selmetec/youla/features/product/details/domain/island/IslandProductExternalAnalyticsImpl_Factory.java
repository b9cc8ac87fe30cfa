/*
 * Supplies IslandProductExternalAnalyticsImpl objects from nine providers, one per constructor
 * argument. create wraps the providers, get fetches one value from each at call time and hands the
 * nine to newInstance, and newInstance calls the constructor in that same order. Each get returns
 * a new object; repeated calls share dependencies only if the bindings behind the providers share
 * them. The call interactor factory in this package requests IslandProductExternalAnalytics, a
 * different type from the one built here.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;
import com.selmetec.youla.analytics.AppAnalytics;
import com.selmetec.youla.analytics.ContactsCallButtonAnalytics;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.SendSellerAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.VisitAdAnalytics;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and each of the nine dependencies is
 * resolved by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductExternalAnalyticsImpl_Factory implements Factory<IslandProductExternalAnalyticsImpl> {
  /**
   * ProductPageAnalytics is also requested by the delete and write factories here; whether one
   * instance is shared among them depends on its binding.
   */
  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * CurrentUserInfoProvider appears in the call, product and write factories as well; this factory
   * only passes it through to the constructor.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<SendSellerAnalytics> sendSellerAnalyticsProvider;

  private final Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider;

  private final Provider<VisitAdAnalytics> visitAdAnalyticsProvider;

  private final Provider<UniqueAnalytics> uniqueAnalyticsProvider;

  private final Provider<MediatagAnalytics> mediatagAnalyticsProvider;

  /**
   * Private and free of side effects apart from storing the nine providers; create is its sole
   * caller.
   */
  private IslandProductExternalAnalyticsImpl_Factory(
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<SendSellerAnalytics> sendSellerAnalyticsProvider,
      Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider,
      Provider<VisitAdAnalytics> visitAdAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.sendSellerAnalyticsProvider = sendSellerAnalyticsProvider;
    this.contactsCallButtonAnalyticsProvider = contactsCallButtonAnalyticsProvider;
    this.visitAdAnalyticsProvider = visitAdAnalyticsProvider;
    this.uniqueAnalyticsProvider = uniqueAnalyticsProvider;
    this.mediatagAnalyticsProvider = mediatagAnalyticsProvider;
  }

  /**
   * The nine providers are queried in field order because Java evaluates the arguments left to
   * right; if any throws, the later ones are skipped and no object is built.
   */
  @Override
  public IslandProductExternalAnalyticsImpl get() {
    return newInstance(productPageAnalyticsProvider.get(), appAnalyticsProvider.get(), currentUserInfoProvider.get(), p2pAnalyticsDelegateProvider.get(), sendSellerAnalyticsProvider.get(), contactsCallButtonAnalyticsProvider.get(), visitAdAnalyticsProvider.get(), uniqueAnalyticsProvider.get(), mediatagAnalyticsProvider.get());
  }

  /**
   * Each call returns a new factory; the arguments are positional and follow the constructor's
   * order, which is also the order get queries them in.
   */
  public static IslandProductExternalAnalyticsImpl_Factory create(
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<SendSellerAnalytics> sendSellerAnalyticsProvider,
      Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider,
      Provider<VisitAdAnalytics> visitAdAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    return new IslandProductExternalAnalyticsImpl_Factory(productPageAnalyticsProvider, appAnalyticsProvider, currentUserInfoProvider, p2pAnalyticsDelegateProvider, sendSellerAnalyticsProvider, contactsCallButtonAnalyticsProvider, visitAdAnalyticsProvider, uniqueAnalyticsProvider, mediatagAnalyticsProvider);
  }

  /**
   * Builds the analytics object straight from nine ready values, passing them unchanged and in
   * order to its constructor.
   */
  public static IslandProductExternalAnalyticsImpl newInstance(
      ProductPageAnalytics productPageAnalytics, AppAnalytics appAnalytics,
      CurrentUserInfoProvider currentUserInfoProvider,
      P2pAnalyticsDelegate p2pAnalyticsDelegate, SendSellerAnalytics sendSellerAnalytics,
      ContactsCallButtonAnalytics contactsCallButtonAnalytics,
      VisitAdAnalytics visitAdAnalytics, UniqueAnalytics uniqueAnalytics,
      MediatagAnalytics mediatagAnalytics) {
    return new IslandProductExternalAnalyticsImpl(productPageAnalytics, appAnalytics, currentUserInfoProvider, p2pAnalyticsDelegate, sendSellerAnalytics, contactsCallButtonAnalytics, visitAdAnalytics, uniqueAnalytics, mediatagAnalytics);
  }
}
