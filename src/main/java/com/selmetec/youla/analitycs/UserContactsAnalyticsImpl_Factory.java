/*
 * Constructs UserContactsAnalyticsImpl for injection from a single AnalyticsHolder dependency.
 * get() resolves the provider each time and delegates to newInstance(), so objects built by get()
 * and by a direct newInstance() call are created the same way.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserContactsAnalyticsImpl_Factory implements Factory<UserContactsAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public UserContactsAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public UserContactsAnalyticsImpl get() {
    // A fresh instance per call; any sharing of one instance would have to happen outside this
    // class.
    return newInstance(holderProvider.get());
  }

  public static UserContactsAnalyticsImpl_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new UserContactsAnalyticsImpl_Factory(holderProvider);
  }

  public static UserContactsAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new UserContactsAnalyticsImpl(holder);
  }
}
