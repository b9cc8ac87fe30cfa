/*
 * Builds ConversationCreator from a P2pConversationFactory, a ResourceProvider and a
 * ConversationHolder. The three providers given to create are held until get, which resolves them
 * left to right and forwards the results to newInstance. No instance is cached here, so each call
 * yields a separate creator.
 */
package com.selmetec.youla.p2p.ok.conversation;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.p2p.ok.factory.P2pConversationFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConversationCreator_Factory implements Factory<ConversationCreator> {
  private final Provider<P2pConversationFactory> conversationFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  // The holder's own factory records a Singleton scope. When the component applies that scope,
  // this creator and P2pMediaInteractor receive the same ConversationHolder instance through their
  // providers.
  private final Provider<ConversationHolder> conversationHolderProvider;

  private ConversationCreator_Factory(
      Provider<P2pConversationFactory> conversationFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ConversationHolder> conversationHolderProvider) {
    this.conversationFactoryProvider = conversationFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.conversationHolderProvider = conversationHolderProvider;
  }

  @Override
  public ConversationCreator get() {
    return newInstance(conversationFactoryProvider.get(), resourceProviderProvider.get(), conversationHolderProvider.get());
  }

  public static ConversationCreator_Factory create(
      Provider<P2pConversationFactory> conversationFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ConversationHolder> conversationHolderProvider) {
    return new ConversationCreator_Factory(conversationFactoryProvider, resourceProviderProvider, conversationHolderProvider);
  }

  public static ConversationCreator newInstance(P2pConversationFactory conversationFactory,
      ResourceProvider resourceProvider, ConversationHolder conversationHolder) {
    return new ConversationCreator(conversationFactory, resourceProvider, conversationHolder);
  }
}
