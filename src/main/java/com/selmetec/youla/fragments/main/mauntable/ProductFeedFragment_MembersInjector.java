/*
 * Fills twelve fields of a ProductFeedFragment, one static method per field, each a plain
 * assignment with no validation. The dependencies serve the feed itself, its stories strip and its
 * location filter. No method reads state or calls another, so the calls may come in any order, and
 * calling one twice just replaces the earlier value.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.analitycs.BundleAnalyticsModel;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.feed.factory.MainViewModelContainer;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.fastfilters.location.FeedLocationViewModel;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.stories.StoriesAnalyticsImpl;
import com.selmetec.youla.stories.StoriesRepository;
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class ProductFeedFragment_MembersInjector {
  public static void injectFavoritesService(ProductFeedFragment instance,
      FavoritesService favoritesService) {
    instance.favoritesService = favoritesService;
  }

  public static void injectSettingsProvider(ProductFeedFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectColumnModeProvider(ProductFeedFragment instance,
      ColumnModeProvider columnModeProvider) {
    instance.columnModeProvider = columnModeProvider;
  }

  /**
   * The same MainViewModelContainer type is also set on SearchQueryFragment and
   * SearchTabCategoryFragment in this package; whether they share one instance is decided by the
   * caller.
   */
  public static void injectVmContainer(ProductFeedFragment instance,
      MainViewModelContainer vmContainer) {
    instance.vmContainer = vmContainer;
  }

  public static void injectImageLoader(ProductFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBundleAnalytics(ProductFeedFragment instance,
      BundleAnalyticsModel bundleAnalytics) {
    instance.bundleAnalytics = bundleAnalytics;
  }

  public static void injectStoriesRepository(ProductFeedFragment instance,
      StoriesRepository storiesRepository) {
    instance.storiesRepository = storiesRepository;
  }

  public static void injectAccountManager(ProductFeedFragment instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectSchedulersFactory(ProductFeedFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * This factory is bound to StoryPreviewsViewModel and is separate from the FeedLocationViewModel
   * factory set below; the two go to different fields and cannot be swapped.
   */
  public static void injectViewModelFactory(ProductFeedFragment instance,
      ViewModelFactory<StoryPreviewsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The parameter is the concrete StoriesAnalyticsImpl class rather than an interface, so only
   * that type or a subclass can be passed.
   */
  public static void injectStoriesAnalytics(ProductFeedFragment instance,
      StoriesAnalyticsImpl storiesAnalytics) {
    instance.storiesAnalytics = storiesAnalytics;
  }

  public static void injectFeedLocationViewModelFactory(ProductFeedFragment instance,
      ViewModelFactory<FeedLocationViewModel> feedLocationViewModelFactory) {
    instance.feedLocationViewModelFactory = feedLocationViewModelFactory;
  }
}
