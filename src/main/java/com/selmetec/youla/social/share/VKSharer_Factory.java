/*
 * Produces VKSharer objects from a VKApi, a SchedulersFactory and an Android Context. get() asks
 * each provider once, in that order, and hands the values to newInstance(). Nothing is cached, so
 * each call gives a new sharer. The qualifier metadata names ApplicationContext, so one of its
 * inputs is looked up under that qualifier rather than by bare type.
 */
package com.selmetec.youla.social.share;

import android.content.Context;

import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class VKSharer_Factory implements Factory<VKSharer> {
  private final Provider<VKApi> vkApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Context> contextProvider;

  public VKSharer_Factory(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Context> contextProvider) {
    this.vkApiProvider = vkApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VKSharer get() {
    return newInstance(vkApiProvider.get(), schedulersFactoryProvider.get(), contextProvider.get());
  }

  public static VKSharer_Factory create(Provider<VKApi> vkApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Context> contextProvider) {
    return new VKSharer_Factory(vkApiProvider, schedulersFactoryProvider, contextProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three values, passing them unchanged
   * to the constructor.
   */
  public static VKSharer newInstance(VKApi vkApi, SchedulersFactory schedulersFactory,
      Context context) {
    return new VKSharer(vkApi, schedulersFactory, context);
  }
}
