/*
 * Builds SocialSubscribersCacheFabric objects for the dependency graph from a VKApi and a
 * SchedulersFactory. The component calls create once with the two providers. After that, get pulls
 * one value from each provider and passes both to the constructor through newInstance.
 */
package com.selmetec.youla.features.social.subscribe;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.social.VKApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the WebViewScope that the target class is declared in. get here never caches, so it
 * returns a new object on each call.
 */
@ScopeMetadata("com.selmetec.youla.webview.di.WebViewScope")
@QualifierMetadata
@DaggerGenerated
public final class SocialSubscribersCacheFabric_Factory implements Factory<SocialSubscribersCacheFabric> {
  private final Provider<VKApi> vkApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private SocialSubscribersCacheFabric_Factory(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.vkApiProvider = vkApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SocialSubscribersCacheFabric get() {
    // Both providers are asked on every call, in constructor order, and a provider that throws
    // stops creation.
    return newInstance(vkApiProvider.get(), schedulersFactoryProvider.get());
  }

  public static SocialSubscribersCacheFabric_Factory create(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SocialSubscribersCacheFabric_Factory(vkApiProvider, schedulersFactoryProvider);
  }

  public static SocialSubscribersCacheFabric newInstance(VKApi vkApi,
      SchedulersFactory schedulersFactory) {
    return new SocialSubscribersCacheFabric(vkApi, schedulersFactory);
  }
}
