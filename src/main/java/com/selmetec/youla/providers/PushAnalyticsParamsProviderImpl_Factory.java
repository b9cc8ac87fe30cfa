/*
 * Builds PushAnalyticsParamsProviderImpl objects around a ChatManager. The factory keeps only the
 * ChatManager's provider; get resolves it and passes the result to newInstance, which calls the
 * constructor directly, so every get returns a new object.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.features.messenger.interactor.ChatManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushAnalyticsParamsProviderImpl_Factory implements Factory<PushAnalyticsParamsProviderImpl> {
  private final Provider<ChatManager> chatManagerProvider;

  private PushAnalyticsParamsProviderImpl_Factory(Provider<ChatManager> chatManagerProvider) {
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public PushAnalyticsParamsProviderImpl get() {
    // ChatManager is fetched on each get, not at factory creation.
    return newInstance(chatManagerProvider.get());
  }

  public static PushAnalyticsParamsProviderImpl_Factory create(
      Provider<ChatManager> chatManagerProvider) {
    return new PushAnalyticsParamsProviderImpl_Factory(chatManagerProvider);
  }

  public static PushAnalyticsParamsProviderImpl newInstance(ChatManager chatManager) {
    return new PushAnalyticsParamsProviderImpl(chatManager);
  }
}
