/*
 * Dagger factory that builds a MessengerAnalyticsProviderImpl from five dependencies, each held as
 * a provider. create wraps the providers into a factory. get draws one value from every provider
 * and forwards them to newInstance. newInstance calls the constructor, so callers that already
 * hold plain objects can skip the providers. The factory keeps no state beyond the providers and
 * caches nothing itself, so whether dependencies are shared depends on the providers passed in.
 */
package com.selmetec.youla.messenger.providers;

import android.app.Application;

import com.selmetec.youla.messenger.analytics.ChatsAnalytics;
import com.selmetec.youla.messenger.analytics.ChatAnalytics;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.providers.MyUserIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessengerAnalyticsProviderImpl_Factory implements Factory<MessengerAnalyticsProviderImpl> {
  /**
   * The providers are stored unchanged and are read only in get, so no dependency is resolved
   * until an instance is requested.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<ChatsAnalytics> chatsAnalyticsProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  public MessengerAnalyticsProviderImpl_Factory(Provider<Application> applicationProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ChatsAnalytics> chatsAnalyticsProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider) {
    this.applicationProvider = applicationProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.chatsAnalyticsProvider = chatsAnalyticsProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
  }

  @Override
  public MessengerAnalyticsProviderImpl get() {
    // Each call builds a new instance. The arguments follow the constructor's parameter order, so
    // reordering the parameters means changing this call, create and newInstance together.
    return newInstance(applicationProvider.get(), chatAnalyticsProvider.get(), chatsAnalyticsProvider.get(), myUserIdProvider.get(), p2pAnalyticsDelegateProvider.get());
  }

  public static MessengerAnalyticsProviderImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ChatsAnalytics> chatsAnalyticsProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider) {
    return new MessengerAnalyticsProviderImpl_Factory(applicationProvider, chatAnalyticsProvider, chatsAnalyticsProvider, myUserIdProvider, p2pAnalyticsDelegateProvider);
  }

  public static MessengerAnalyticsProviderImpl newInstance(Application application,
      ChatAnalytics chatAnalytics, ChatsAnalytics chatsAnalytics, MyUserIdProvider myUserIdProvider,
      P2pAnalyticsDelegate p2pAnalyticsDelegate) {
    return new MessengerAnalyticsProviderImpl(application, chatAnalytics, chatsAnalytics, myUserIdProvider, p2pAnalyticsDelegate);
  }
}
