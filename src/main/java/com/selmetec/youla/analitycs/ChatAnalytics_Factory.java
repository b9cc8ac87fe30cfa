package com.selmetec.youla.analitycs;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.analitycs.dorsalin.DorsalinHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() reads every provider again and builds a new ChatAnalytics, so any
 * scoping comes from the providers.
 */
public final class ChatAnalytics_Factory implements Factory<ChatAnalytics> {
  private final Provider<FirebaseAnalytics> faProvider;

  private final Provider<DorsalinHolder> ehProvider;

  private final Provider<AppsFlyerProxy> afpProvider;

  private final Provider<FileLogger> flProvider;

  private final Provider<YTracker> ytProvider;

  public ChatAnalytics_Factory(
      Provider<FirebaseAnalytics> faProvider,
      Provider<DorsalinHolder> ehProvider,
      Provider<AppsFlyerProxy> afpProvider,
      Provider<FileLogger> flProvider,
      Provider<YTracker> ytProvider) {
    this.faProvider = faProvider;
    this.ehProvider = ehProvider;
    this.afpProvider = afpProvider;
    this.flProvider = flProvider;
    this.ytProvider = ytProvider;
  }

  @Override
  public ChatAnalytics get() {
    // Arguments must stay in the order of the ChatAnalytics constructor.
    return new ChatAnalytics(
        faProvider.get(),
        ehProvider.get(),
        afpProvider.get(),
        flProvider.get(),
        ytProvider.get());
  }

  public static ChatAnalytics_Factory create(
      Provider<FirebaseAnalytics> faProvider,
      Provider<DorsalinHolder> ehProvider,
      Provider<AppsFlyerProxy> afpProvider,
      Provider<FileLogger> flProvider,
      Provider<YTracker> ytProvider) {
    // Static entry point that wraps the five providers without reading them.
    return new ChatAnalytics_Factory(faProvider, ehProvider, afpProvider, flProvider, ytProvider);
  }
}
