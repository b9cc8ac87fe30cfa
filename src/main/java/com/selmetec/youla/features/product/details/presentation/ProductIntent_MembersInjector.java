/*
 * Sets the activityWatcher field on a ProductIntent that already exists. create wraps a Provider
 * of ActivityWatcher. On every call, injectMembers asks that provider for an instance and hands it
 * to the static injectActivityWatcher, which writes it straight into the field.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.base.utils.ActivityWatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProductIntent_MembersInjector implements MembersInjector<ProductIntent> {
  /**
   * Asked once per injectMembers call, so whether two ProductIntent objects share one watcher
   * depends entirely on what this provider returns.
   */
  private final Provider<ActivityWatcher> activityWatcherProvider;

  private ProductIntent_MembersInjector(Provider<ActivityWatcher> activityWatcherProvider) {
    this.activityWatcherProvider = activityWatcherProvider;
  }

  public static MembersInjector<ProductIntent> create(
      Provider<ActivityWatcher> activityWatcherProvider) {
    return new ProductIntent_MembersInjector(activityWatcherProvider);
  }

  @Override
  public void injectMembers(ProductIntent instance) {
    injectActivityWatcher(instance, activityWatcherProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductIntent.activityWatcher")
  public static void injectActivityWatcher(ProductIntent instance,
      ActivityWatcher productActivityWatcher) {
    instance.activityWatcher = productActivityWatcher;
  }
}
