/*
 * Supplies a MessengerAnalyticsProvider that MessengerModule builds from the application,
 * ChatsAnalytics and MyUserIdProvider. The constructor only keeps the three Providers; get()
 * resolves them in that order and passes the values to provideMessengerAnalyticsProvider, which
 * calls the module and checks the outcome for null.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.messenger.analytics.ChatsAnalytics;
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider;
import com.selmetec.youla.providers.MyUserIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerAnalyticsProviderFactory implements Factory<MessengerAnalyticsProvider> {
  private final MessengerModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<ChatsAnalytics> chatsAnalyticsProvider;
  /**
   * Provider of the MyUserIdProvider object, so get() on it returns that provider instance, not a
   * user id.
   */
  private final Provider<MyUserIdProvider> myUserIdProvider;

  public MessengerModule_ProvideMessengerAnalyticsProviderFactory(
      MessengerModule module,
      Provider<Application> applicationProvider,
      Provider<ChatsAnalytics> chatsAnalyticsProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.chatsAnalyticsProvider = chatsAnalyticsProvider;
    this.myUserIdProvider = myUserIdProvider;
  }

  @Override
  public MessengerAnalyticsProvider get() {
    return provideMessengerAnalyticsProvider(module, applicationProvider.get(), chatsAnalyticsProvider.get(), myUserIdProvider.get());
  }

  /**
   * Static creation path used by the component; it does the same as the constructor and resolves
   * nothing.
   */
  public static MessengerModule_ProvideMessengerAnalyticsProviderFactory create(
      MessengerModule module,
      Provider<Application> applicationProvider,
      Provider<ChatsAnalytics> chatsAnalyticsProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    return new MessengerModule_ProvideMessengerAnalyticsProviderFactory(module, applicationProvider, chatsAnalyticsProvider, myUserIdProvider);
  }

  public static MessengerAnalyticsProvider provideMessengerAnalyticsProvider(
      MessengerModule module,
      Application application,
      ChatsAnalytics chatsAnalytics,
      MyUserIdProvider myUserIdProvider) {
    // A null from the module ends in NullPointerException with the message below rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideMessengerAnalyticsProvider(application, chatsAnalytics, myUserIdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
