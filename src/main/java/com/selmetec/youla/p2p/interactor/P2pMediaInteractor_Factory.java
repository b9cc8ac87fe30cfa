/*
 * Assembles P2pMediaInteractor from four dependencies: an AudioManager, a ConversationHolder, a
 * P2pSoundManager and a Context. create stores one provider per dependency, get resolves them in
 * that order, and newInstance passes the results straight to the constructor. The
 * ApplicationContext qualifier appears only as metadata, and the factory uses whatever Context
 * provider it is given.
 */
package com.selmetec.youla.p2p.interactor;

import android.content.Context;
import android.media.AudioManager;

import com.selmetec.youla.p2p.ok.conversation.ConversationHolder;
import com.selmetec.youla.p2p.util.P2pSoundManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class P2pMediaInteractor_Factory implements Factory<P2pMediaInteractor> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<ConversationHolder> conversationHolderProvider;

  private final Provider<P2pSoundManager> soundManagerProvider;

  private final Provider<Context> contextProvider;

  private P2pMediaInteractor_Factory(Provider<AudioManager> audioManagerProvider,
      Provider<ConversationHolder> conversationHolderProvider,
      Provider<P2pSoundManager> soundManagerProvider, Provider<Context> contextProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.conversationHolderProvider = conversationHolderProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public P2pMediaInteractor get() {
    // Every call yields a new interactor. The ConversationHolder is fetched fresh from its
    // provider each time, so whether it is shared with other objects depends on how the holder
    // binding is scoped.
    return newInstance(audioManagerProvider.get(), conversationHolderProvider.get(), soundManagerProvider.get(), contextProvider.get());
  }

  public static P2pMediaInteractor_Factory create(Provider<AudioManager> audioManagerProvider,
      Provider<ConversationHolder> conversationHolderProvider,
      Provider<P2pSoundManager> soundManagerProvider, Provider<Context> contextProvider) {
    return new P2pMediaInteractor_Factory(audioManagerProvider, conversationHolderProvider, soundManagerProvider, contextProvider);
  }

  // Builds an interactor from dependencies the caller already has, with no providers involved.
  public static P2pMediaInteractor newInstance(AudioManager audioManager,
      ConversationHolder conversationHolder, P2pSoundManager soundManager, Context context) {
    return new P2pMediaInteractor(audioManager, conversationHolder, soundManager, context);
  }
}
