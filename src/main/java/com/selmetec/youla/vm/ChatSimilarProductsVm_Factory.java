/*
 * Builds ChatSimilarProductsVm instances for Dagger. It holds one Provider per constructor
 * dependency and resolves none of them until get is called. Each get asks every provider for a
 * value and passes the five results, in constructor order, to a new view model. Whether
 * dependencies are shared across view models therefore depends on the providers themselves.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.ChatAnalytics;
import com.selmetec.youla.interactor.chat.ChatSimilarProductsInteractor;
import com.selmetec.youla.interactor.product.ChatSimilarProductClickInteractor;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSimilarProductsVm_Factory implements Factory<ChatSimilarProductsVm> {
  private final Provider<ChatSimilarProductsInteractor> interactorProvider;

  private final Provider<ChatSimilarProductClickInteractor> clickInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public ChatSimilarProductsVm_Factory(
      Provider<ChatSimilarProductsInteractor> interactorProvider,
      Provider<ChatSimilarProductClickInteractor> clickInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.clickInteractorProvider = clickInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ChatSimilarProductsVm get() {
    // Returns a new view model on every call, never a cached one, and queries each provider once
    // per call.
    return new ChatSimilarProductsVm(
        interactorProvider.get(), clickInteractorProvider.get(), resourceProvider.get(), chatAnalyticsProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static ChatSimilarProductsVm_Factory create(
      Provider<ChatSimilarProductsInteractor> interactorProvider,
      Provider<ChatSimilarProductClickInteractor> clickInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ChatSimilarProductsVm_Factory(interactorProvider, clickInteractorProvider, resourceProvider, chatAnalyticsProvider, schedulersFactoryProvider);
  }
}
