/*
 * Builds ProductShareManagerCallback objects around an Actions<ProductAction> instance; create
 * stores its provider, and get resolves it and passes it to newInstance.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.features.product.details.domain.action.ProductAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductShareManagerCallback_Factory implements Factory<ProductShareManagerCallback> {
  private final Provider<Actions<ProductAction>> actionsProvider;

  private ProductShareManagerCallback_Factory(Provider<Actions<ProductAction>> actionsProvider) {
    this.actionsProvider = actionsProvider;
  }

  /**
   * Resolves the actions provider on each call, so every callback receives whatever Actions object
   * the graph supplies at that moment; whether callbacks share one depends on how that binding is
   * scoped.
   */
  @Override
  public ProductShareManagerCallback get() {
    return newInstance(actionsProvider.get());
  }

  public static ProductShareManagerCallback_Factory create(Provider<Actions<ProductAction>> actionsProvider) {
    return new ProductShareManagerCallback_Factory(actionsProvider);
  }

  public static ProductShareManagerCallback newInstance(Actions<ProductAction> actions) {
    return new ProductShareManagerCallback(actions);
  }
}
