/*
 * Dagger factory that assembles a FeedRepositoriesContainer from seven dependencies: resources,
 * category config, bundles, settings, a ContentResolver, the product database repository and the
 * chat service. Each dependency arrives as a Provider and stays unresolved until get runs, so
 * constructing the factory does nothing to those objects. get resolves the Providers from left to
 * right and hands the results by position to the container constructor. create is a static wrapper
 * around the constructor with the same parameter order.
 */
package com.selmetec.youla.feed.impl;

import android.content.ContentResolver;

import com.selmetec.youla.feed.contract.BundlesRepository;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository;
import com.selmetec.youla.repository.impl.ProductDbRepository;
import com.selmetec.youla.services.ChatService;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepositoriesContainer_Factory implements Factory<FeedRepositoriesContainer> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CategoryConfigRepository> categoryConfigRepositoryProvider;

  private final Provider<BundlesRepository> bundlesRepositoryProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ProductDbRepository> productDbRepositoryProvider;

  private final Provider<ChatService> chatServiceProvider;

  public FeedRepositoriesContainer_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<BundlesRepository> bundlesRepositoryProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<ProductDbRepository> productDbRepositoryProvider,
      Provider<ChatService> chatServiceProvider) {
    this.resourceProvider = resourceProvider;
    this.categoryConfigRepositoryProvider = categoryConfigRepositoryProvider;
    this.bundlesRepositoryProvider = bundlesRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.productDbRepositoryProvider = productDbRepositoryProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public FeedRepositoriesContainer get() {
    // A new container is built on every call. The seven Provider.get calls run in argument order,
    // so if any Provider throws, the build stops before the container exists.
    return new FeedRepositoriesContainer(resourceProvider.get(), categoryConfigRepositoryProvider.get(), bundlesRepositoryProvider.get(), settingsProvider.get(), contentResolverProvider.get(), productDbRepositoryProvider.get(), chatServiceProvider.get());
  }

  /**
   * Takes the same seven Providers in the same order as the constructor and returns a fresh
   * factory rather than a shared instance.
   */
  public static FeedRepositoriesContainer_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<BundlesRepository> bundlesRepositoryProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<ProductDbRepository> productDbRepositoryProvider,
      Provider<ChatService> chatServiceProvider) {
    return new FeedRepositoriesContainer_Factory(resourceProvider, categoryConfigRepositoryProvider, bundlesRepositoryProvider, settingsProvider, contentResolverProvider, productDbRepositoryProvider, chatServiceProvider);
  }
}
