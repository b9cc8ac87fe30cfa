/*
 * Builds ChatAntiFraudAnalyticsImpl objects around an AnalyticsHolder. The holder is resolved from
 * the stored provider on each get() call and passed straight to the constructor through
 * newInstance.
 */
package com.selmetec.youla.chat.analytics;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatAntiFraudAnalyticsImpl_Factory implements Factory<ChatAntiFraudAnalyticsImpl> {
  // Kept as a provider so the holder is fetched on each get() call, not when the factory is
  // created.
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ChatAntiFraudAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ChatAntiFraudAnalyticsImpl get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static ChatAntiFraudAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ChatAntiFraudAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  // Direct construction path for callers that already hold an AnalyticsHolder. get() reaches the
  // same constructor after resolving the provider.
  public static ChatAntiFraudAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new ChatAntiFraudAnalyticsImpl(analyticsHolder);
  }
}
