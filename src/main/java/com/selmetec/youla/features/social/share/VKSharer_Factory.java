/*
 * Builds VKSharer objects for dependency injection. It keeps one provider per constructor argument
 * and, on each get, asks every provider for a value and passes the values to the constructor, so
 * each get yields a new VKSharer.
 */
package com.selmetec.youla.features.social.share;

import android.content.Context;

import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.social.VKApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names ApplicationContext, which marks the Context argument as the
 * application context.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class VKSharer_Factory implements Factory<VKSharer> {
  private final Provider<VKApi> vkApiProvider;

  private final Provider<SchedulersFactory> schedulersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharingAnalytics> analyticsProvider;

  private final Provider<VkSharerStoriesDelegate> storiesDelegateProvider;

  private VKSharer_Factory(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersProvider, Provider<Context> contextProvider,
      Provider<SharingAnalytics> analyticsProvider,
      Provider<VkSharerStoriesDelegate> storiesDelegateProvider) {
    this.vkApiProvider = vkApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.storiesDelegateProvider = storiesDelegateProvider;
  }

  /**
   * Provider order must match the VKSharer constructor: api, schedulers, context, analytics,
   * stories delegate.
   */
  @Override
  public VKSharer get() {
    return newInstance(vkApiProvider.get(), schedulersProvider.get(), contextProvider.get(), analyticsProvider.get(), storiesDelegateProvider.get());
  }

  public static VKSharer_Factory create(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersProvider, Provider<Context> contextProvider,
      Provider<SharingAnalytics> analyticsProvider,
      Provider<VkSharerStoriesDelegate> storiesDelegateProvider) {
    return new VKSharer_Factory(vkApiProvider, schedulersProvider, contextProvider, analyticsProvider, storiesDelegateProvider);
  }

  /**
   * Builds one instance from ready values without providers; the constructor call also initializes
   * the VK SDK.
   */
  public static VKSharer newInstance(VKApi vkApi, SchedulersFactory schedulers, Context context,
      SharingAnalytics analytics, VkSharerStoriesDelegate storiesDelegate) {
    return new VKSharer(vkApi, schedulers, context, analytics, storiesDelegate);
  }
}
