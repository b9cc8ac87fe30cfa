package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analitycs.ProductCreateSimilarAnalytics;
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics;
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.credit_button.CreditButtonViewModel;
import com.selmetec.youla.delivery.DeliveryViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.interactor.product.GetChatByProductInteractor;
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.performance.ProductPageTracker;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.repository.SimilarsRepository;
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository;
import com.selmetec.youla.services.OrderApi;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.utils.LoadDateManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.vm.ProductNativeAdViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.am.entry.AM;

/**
 * Factory for ProductPageManager that offers only the static build path. The caller must supply
 * all thirty-nine dependencies at once, already resolved.
 */
public final class ProductPagerActivityModule_ProvideProductPageManagerFactory implements Factory<ProductPageManager> {
  /**
   * The activity is typed as YActivity, so this accepts any YActivity binding, not only a
   * ProductPagerActivity. The three ViewModelFactory parameters are told apart only by their type
   * argument, so each must line up with the matching module parameter. Adding a dependency means
   * changing this signature and the forwarded call together.
   */
  public static ProductPageManager provideProductPageManager(ProductPagerActivityModule module,
      YActivity activity, YTracker tracker, VasFlowInteractor vasFlowInteractor,
      LimitsFlowInteractor limitsFlowInteractor, PublishProductAnalytics publishProductAnalytics,
      AppAlertManager appAlertManager, ImageLoader imageLoader, UserService userService,
      YRequestManager yRequestManager, AbConfigProvider abConfigProvider, YExecutors yExecutors,
      YAccountManager yAccountManager, CategoryConfigRepository categoryConfigRepository,
      YAppRouter router, SubscribeInteractorImpl subscribeInteractor,
      SubscribeAnalyticsImpl subscribeAnalytics,
      ViewModelFactory<ProductNativeAdViewModel> viewModelFactory,
      ViewModelFactory<DeliveryViewModel> deliveryViewModelFactory,
      ViewModelFactory<CreditButtonViewModel> creditButtonViewModelFactory, VKApi vkApi,
      SchedulersFactory schedulersFactory, OrderApi orderApi, P2pAnalytics p2pAnalytics,
      P2pAnalyticsDelegate p2pAnalyticsDelegate, FirePromoAnalytics firePromoAnalytics,
      ProductPageTracker performanceTracker, ProductTileFromEntityMapper mapper,
      SimilarsRepository similarsRepository, ResetCountersRepository resetCountersRepository,
      GetChatByProductInteractor getChatByProductInteractor, OrderInteractor orderInteractor,
      ProductsRepository productRepository, FavoriteManager favoriteManager,
      SupportLinkProvider supportLinkProvider, ContentResolver contentResolver,
      CategoryInteractor categoryInteractor, LoadDateManager loadDateManager,
      AM advertisingManager, ProductCreateSimilarAnalytics similarAnalytics) {
    // Every argument is forwarded unchanged, in declaration order, and nothing is resolved or
    // cached here. A null manager throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideProductPageManager(activity, tracker, vasFlowInteractor, limitsFlowInteractor, publishProductAnalytics, appAlertManager, imageLoader, userService, yRequestManager, abConfigProvider, yExecutors, yAccountManager, categoryConfigRepository, router, subscribeInteractor, subscribeAnalytics, viewModelFactory, deliveryViewModelFactory, creditButtonViewModelFactory, vkApi, schedulersFactory, orderApi, p2pAnalytics, p2pAnalyticsDelegate, firePromoAnalytics, performanceTracker, mapper, similarsRepository, resetCountersRepository, getChatByProductInteractor, orderInteractor, productRepository, favoriteManager, supportLinkProvider, contentResolver, categoryInteractor, loadDateManager, advertisingManager, similarAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
