/*
 * A Dagger members injector that sets the ActivityWatcher field on a ProductIntent from this
 * package. injectMembers resolves the watcher provider on each call and passes the result to the
 * static injectProductActivityWatcher, which assigns the field directly.
 */
package com.selmetec.youla.intent;

import com.selmetec.youla.base.utils.ActivityWatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProductIntent_MembersInjector implements MembersInjector<ProductIntent> {
  private final Provider<ActivityWatcher> activityWatcherProvider;

  public ProductIntent_MembersInjector(Provider<ActivityWatcher> activityWatcherProvider) {
    this.activityWatcherProvider = activityWatcherProvider;
  }

  public static MembersInjector<ProductIntent> create(
      Provider<ActivityWatcher> activityWatcherProvider) {
    return new ProductIntent_MembersInjector(activityWatcherProvider);
  }

  @Override
  public void injectMembers(ProductIntent instance) {
    injectProductActivityWatcher(instance, activityWatcherProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.intent.ProductIntent.productActivityWatcher")
  public static void injectProductActivityWatcher(ProductIntent instance,
      ActivityWatcher productActivityWatcher) {
    // This is a plain field write, so productActivityWatcher must keep non-private access in this
    // package; whatever the provider returned is stored without checks.
    instance.productActivityWatcher = productActivityWatcher;
  }
}
