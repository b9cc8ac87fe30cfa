/*
 * Creates ProductShareManager objects for Dagger from a source of product actions, the product
 * pager activity and three sharer providers. The class carries ActivityScope metadata, but the
 * factory itself keeps no instance, and each get() builds a new manager. Unlike the actions and
 * the activity, the three sharers are not resolved here. Their providers are forwarded untouched,
 * so obtaining a sharer is left to the manager.
 */
package com.selmetec.youla.product;

import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.product.domain.action.ProductAction;
import com.selmetec.youla.social.share.OKSharer;
import com.selmetec.youla.social.share.SystemSharer;
import com.selmetec.youla.social.share.VKSharer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ProductShareManager_Factory implements Factory<ProductShareManager> {
  // Resolved on every get() call, like productPagerActivityProvider; the three sharer providers
  // below are never called inside this factory.
  private final Provider<Actions<ProductAction>> actionsProvider;

  private final Provider<ProductPagerActivity> productPagerActivityProvider;

  private final Provider<OKSharer> okSharerProvider;

  private final Provider<SystemSharer> systemSharerProvider;

  private final Provider<VKSharer> vkSharerProvider;

  public ProductShareManager_Factory(Provider<Actions<ProductAction>> actionsProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<OKSharer> okSharerProvider, Provider<SystemSharer> systemSharerProvider,
      Provider<VKSharer> vkSharerProvider) {
    this.actionsProvider = actionsProvider;
    this.productPagerActivityProvider = productPagerActivityProvider;
    this.okSharerProvider = okSharerProvider;
    this.systemSharerProvider = systemSharerProvider;
    this.vkSharerProvider = vkSharerProvider;
  }

  @Override
  public ProductShareManager get() {
    // Only actionsProvider and productPagerActivityProvider are called here. okSharerProvider,
    // systemSharerProvider and vkSharerProvider are passed on as Provider objects, because the
    // manager constructor takes providers for the sharers.
    return newInstance(actionsProvider.get(), productPagerActivityProvider.get(), okSharerProvider, systemSharerProvider, vkSharerProvider);
  }

  public static ProductShareManager_Factory create(
      Provider<Actions<ProductAction>> actionsProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<OKSharer> okSharerProvider, Provider<SystemSharer> systemSharerProvider,
      Provider<VKSharer> vkSharerProvider) {
    return new ProductShareManager_Factory(actionsProvider, productPagerActivityProvider, okSharerProvider, systemSharerProvider, vkSharerProvider);
  }

  // Callers using newInstance directly must still supply providers for the three sharers, while
  // the actions and the activity are passed as ready values.
  public static ProductShareManager newInstance(Actions<ProductAction> actions,
      ProductPagerActivity productPagerActivity, Provider<OKSharer> okSharerProvider,
      Provider<SystemSharer> systemSharerProvider, Provider<VKSharer> vkSharerProvider) {
    return new ProductShareManager(actions, productPagerActivity, okSharerProvider, systemSharerProvider, vkSharerProvider);
  }
}
