/*
 * Builds P2pViewModel instances from six dependencies. create stores the six providers without
 * calling them. Each get then fetches one value from every provider, in field order, and passes
 * the values to newInstance, which calls the P2pViewModel constructor. Because newInstance uses
 * new, every get returns a fresh view model, while whether its dependencies are shared depends on
 * how each provider is bound.
 */
package com.selmetec.youla.p2p.ui;

import android.app.KeyguardManager;

import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;
import com.selmetec.youla.p2p.delegate.P2pStorageDelegate;
import com.selmetec.youla.p2p.interactor.P2pInteractor;
import com.selmetec.youla.p2p.ok.conversation.ConversationHolder;
import com.selmetec.youla.p2p.util.P2pPermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class P2pViewModel_Factory implements Factory<P2pViewModel> {
  /**
   * Supplies the Android lock-screen service; like the other five providers, it is asked only
   * inside get.
   */
  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<P2pPermissionManager> p2pPermissionManagerProvider;

  private final Provider<P2pStorageDelegate> p2pStorageDelegateProvider;

  private final Provider<ConversationHolder> conversationHolderProvider;

  private final Provider<P2pInteractor> p2pInteractorProvider;

  private P2pViewModel_Factory(Provider<KeyguardManager> keyguardManagerProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<P2pPermissionManager> p2pPermissionManagerProvider,
      Provider<P2pStorageDelegate> p2pStorageDelegateProvider,
      Provider<ConversationHolder> conversationHolderProvider,
      Provider<P2pInteractor> p2pInteractorProvider) {
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.p2pPermissionManagerProvider = p2pPermissionManagerProvider;
    this.p2pStorageDelegateProvider = p2pStorageDelegateProvider;
    this.conversationHolderProvider = conversationHolderProvider;
    this.p2pInteractorProvider = p2pInteractorProvider;
  }

  @Override
  public P2pViewModel get() {
    // The argument order must match newInstance's parameters; for example, the analytics delegate
    // is second both here and in the constructor call. If any provider throws, construction stops
    // and no view model is returned.
    return newInstance(keyguardManagerProvider.get(), p2pAnalyticsDelegateProvider.get(), p2pPermissionManagerProvider.get(), p2pStorageDelegateProvider.get(), conversationHolderProvider.get(), p2pInteractorProvider.get());
  }

  /**
   * Nothing is resolved at creation time, so an unbound or failing dependency is noticed only on
   * the first get.
   */
  public static P2pViewModel_Factory create(Provider<KeyguardManager> keyguardManagerProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<P2pPermissionManager> p2pPermissionManagerProvider,
      Provider<P2pStorageDelegate> p2pStorageDelegateProvider,
      Provider<ConversationHolder> conversationHolderProvider,
      Provider<P2pInteractor> p2pInteractorProvider) {
    return new P2pViewModel_Factory(keyguardManagerProvider, p2pAnalyticsDelegateProvider, p2pPermissionManagerProvider, p2pStorageDelegateProvider, conversationHolderProvider, p2pInteractorProvider);
  }

  /**
   * Public and static so a caller that already holds the six values can build a view model without
   * any providers; it passes them through unchanged and checks none of them for null.
   */
  public static P2pViewModel newInstance(KeyguardManager keyguardManager,
      P2pAnalyticsDelegate p2pAnalyticsDelegate, P2pPermissionManager p2pPermissionManager,
      P2pStorageDelegate p2pStorageDelegate, ConversationHolder conversationHolder,
      P2pInteractor p2pInteractor) {
    return new P2pViewModel(keyguardManager, p2pAnalyticsDelegate, p2pPermissionManager, p2pStorageDelegate, conversationHolder, p2pInteractor);
  }
}
