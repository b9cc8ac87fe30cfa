/*
 * Dagger factory that builds EditUserNameAnalytics from two providers, a Boolean flag and an
 * AnalyticsHolder. Both are resolved inside get() and passed to newInstance in that order.
 */
package com.selmetec.youla.analitycs;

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
public final class EditUserNameAnalytics_Factory implements Factory<EditUserNameAnalytics> {
  private final Provider<Boolean> enabledProvider;

  private final Provider<AnalyticsHolder> holderProvider;

  public EditUserNameAnalytics_Factory(Provider<Boolean> enabledProvider,
      Provider<AnalyticsHolder> holderProvider) {
    this.enabledProvider = enabledProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public EditUserNameAnalytics get() {
    // booleanValue() unboxes the flag, so a provider that returns null makes this call throw
    // NullPointerException before any object is built. The flag is read again on each call.
    return newInstance(enabledProvider.get().booleanValue(), holderProvider.get());
  }

  public static EditUserNameAnalytics_Factory create(Provider<Boolean> enabledProvider,
      Provider<AnalyticsHolder> holderProvider) {
    return new EditUserNameAnalytics_Factory(enabledProvider, holderProvider);
  }

  public static EditUserNameAnalytics newInstance(boolean enabled, AnalyticsHolder holder) {
    return new EditUserNameAnalytics(enabled, holder);
  }
}
