/*
 * Builds ProductShareManagerFactory objects from the product pager activity, three sharers, the
 * A/B config and two share callbacks. Unlike the other factories here, get resolves only the
 * activity, the config and the callbacks. The three sharer providers are handed on unresolved, so
 * the built object decides whether and when each sharer is created. The two callbacks share one
 * type and are told apart only by their position in each parameter list.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.features.social.share.OKSharer;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.features.social.share.VKSharer;
import com.selmetec.youla.product.island.presentation.callback.ShareManagerCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"com.selmetec.youla.product.island.di.qualifier.ProductQualifier", "com.selmetec.youla.product.island.di.qualifier.IslandProductQualifier"})
@DaggerGenerated
public final class ProductShareManagerFactory_Factory implements Factory<ProductShareManagerFactory> {
  private final Provider<ProductPagerActivity> activityProvider;

  private final Provider<OKSharer> okSharerProvider;

  private final Provider<SystemSharer> systemSharerProvider;

  private final Provider<VKSharer> vkSharerProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  // productCallbackProvider and islandProductCallbackProvider share a type, so swapping them in
  // create or newInstance still compiles; their order has to be kept right by hand.
  private final Provider<ShareManagerCallback> productCallbackProvider;

  private final Provider<ShareManagerCallback> islandProductCallbackProvider;

  private ProductShareManagerFactory_Factory(Provider<ProductPagerActivity> activityProvider,
      Provider<OKSharer> okSharerProvider, Provider<SystemSharer> systemSharerProvider, Provider<VKSharer> vkSharerProvider,
      Provider<AbConfigProvider> abConfigProviderProvider, Provider<ShareManagerCallback> productCallbackProvider,
      Provider<ShareManagerCallback> islandProductCallbackProvider) {

    this.activityProvider = activityProvider;
    this.okSharerProvider = okSharerProvider;
    this.systemSharerProvider = systemSharerProvider;
    this.vkSharerProvider = vkSharerProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.productCallbackProvider = productCallbackProvider;
    this.islandProductCallbackProvider = islandProductCallbackProvider;
  }

  @Override
  public ProductShareManagerFactory get() {
    // The three sharer providers are passed without get, so no sharer is built here, and the built
    // object may call each provider any number of times, including none.
    return newInstance(activityProvider.get(), okSharerProvider, systemSharerProvider, vkSharerProvider, abConfigProviderProvider.get(), productCallbackProvider.get(), islandProductCallbackProvider.get());
  }

  public static ProductShareManagerFactory_Factory create(Provider<ProductPagerActivity> activityProvider,
      Provider<OKSharer> okSharerProvider, Provider<SystemSharer> systemSharerProvider, Provider<VKSharer> vkSharerProvider,
      Provider<AbConfigProvider> abConfigProviderProvider, Provider<ShareManagerCallback> productCallbackProvider,
      Provider<ShareManagerCallback> islandProductCallbackProvider) {
    return new ProductShareManagerFactory_Factory(activityProvider, okSharerProvider, systemSharerProvider, vkSharerProvider, abConfigProviderProvider, productCallbackProvider, islandProductCallbackProvider);
  }

  // Takes the sharers as javax.inject.Provider, so direct callers can pass any such provider; get
  // can pass its own fields here because they fit that type.
  public static ProductShareManagerFactory newInstance(ProductPagerActivity activity,
      javax.inject.Provider<OKSharer> okSharerProvider, javax.inject.Provider<SystemSharer> systemSharerProvider, javax.inject.Provider<VKSharer> vkSharerProvider,
      AbConfigProvider abConfigProvider, ShareManagerCallback productCallback, ShareManagerCallback islandProductCallback) {
    return new ProductShareManagerFactory(activity, okSharerProvider, systemSharerProvider, vkSharerProvider, abConfigProvider, productCallback, islandProductCallback);
  }
}
