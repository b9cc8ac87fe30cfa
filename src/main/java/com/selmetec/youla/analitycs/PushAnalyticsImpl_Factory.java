/*
 * Unscoped Dagger factory for PushAnalyticsImpl. It needs a ChatManager, an AnalyticsHolder and an
 * ActivityTracker, each behind its own provider. Nothing is resolved when the factory is built.
 * Every get() asks the three providers in turn and passes their results to newInstance(), giving a
 * new PushAnalyticsImpl per call.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.lifecycle.ActivityTracker;
import com.selmetec.youla.utils.ChatManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushAnalyticsImpl_Factory implements Factory<PushAnalyticsImpl> {
  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  public PushAnalyticsImpl_Factory(Provider<ChatManager> chatManagerProvider,
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.chatManagerProvider = chatManagerProvider;
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public PushAnalyticsImpl get() {
    // Providers are asked in chat manager, holder, activity tracker order because Java evaluates
    // arguments left to right.
    return newInstance(chatManagerProvider.get(), analyticsHolderProvider.get(), activityTrackerProvider.get());
  }

  /**
   * A new factory per call; it stores the three providers in the same order as the constructor
   * parameters.
   */
  public static PushAnalyticsImpl_Factory create(Provider<ChatManager> chatManagerProvider,
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new PushAnalyticsImpl_Factory(chatManagerProvider, analyticsHolderProvider, activityTrackerProvider);
  }

  public static PushAnalyticsImpl newInstance(ChatManager chatManager,
      AnalyticsHolder analyticsHolder, ActivityTracker activityTracker) {
    return new PushAnalyticsImpl(chatManager, analyticsHolder, activityTracker);
  }
}
