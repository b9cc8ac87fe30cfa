/*
 * Builds a WebViewAnalyticsProxy from a tracker, a user card repository and executors. It resolves
 * all three providers on each get() and creates a new proxy every time, with no caching.
 */
package com.selmetec.youla.features.webview;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewAnalyticsProxy_Factory implements Factory<WebViewAnalyticsProxy> {
  private final Provider<YTracker> yTrackerProvider;

  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private WebViewAnalyticsProxy_Factory(Provider<YTracker> yTrackerProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<YExecutors> executorsProvider) {
    this.yTrackerProvider = yTrackerProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public WebViewAnalyticsProxy get() {
    // The order tracker, repository, executors must match the proxy constructor, because
    // newInstance passes them on unchanged.
    return newInstance(yTrackerProvider.get(), userCardRepositoryProvider.get(), executorsProvider.get());
  }

  /**
   * The constructor is private, so create is how the factory is made.
   */
  public static WebViewAnalyticsProxy_Factory create(Provider<YTracker> yTrackerProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<YExecutors> executorsProvider) {
    return new WebViewAnalyticsProxy_Factory(yTrackerProvider, userCardRepositoryProvider, executorsProvider);
  }

  /**
   * Lets a caller that already holds the three objects build the proxy directly, without going
   * through the providers.
   */
  public static WebViewAnalyticsProxy newInstance(YTracker yTracker,
      UserCardRepository userCardRepository, YExecutors executors) {
    return new WebViewAnalyticsProxy(yTracker, userCardRepository, executors);
  }
}
