/*
 * Builds SubscribersCacheFabric objects from a VKApi and a SchedulersFactory, resolving both
 * providers on each get() and passing them to newInstance(). Its SchedulersFactory is the type in
 * the base.utils.rx package, not the utils.rx one that the other factories here take, so it needs
 * a binding for that type. With no scope, every get() makes a new instance.
 */
package com.selmetec.youla.social.subscribe;

import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribersCacheFabric_Factory implements Factory<SubscribersCacheFabric> {
  private final Provider<VKApi> vkApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public SubscribersCacheFabric_Factory(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.vkApiProvider = vkApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SubscribersCacheFabric get() {
    return newInstance(vkApiProvider.get(), schedulersFactoryProvider.get());
  }

  public static SubscribersCacheFabric_Factory create(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SubscribersCacheFabric_Factory(vkApiProvider, schedulersFactoryProvider);
  }

  /**
   * Passes both arguments straight to the constructor, with no provider lookup or checks.
   */
  public static SubscribersCacheFabric newInstance(VKApi vkApi,
      SchedulersFactory schedulersFactory) {
    return new SubscribersCacheFabric(vkApi, schedulersFactory);
  }
}
