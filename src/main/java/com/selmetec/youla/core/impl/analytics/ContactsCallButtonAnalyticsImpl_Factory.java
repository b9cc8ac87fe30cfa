/*
 * A Dagger-generated factory that builds ContactsCallButtonAnalyticsImpl from an AnalyticsTracker
 * provider. create wraps the provider. The empty ScopeMetadata means no scope is recorded, so
 * every get() call makes a fresh object.
 */
package com.selmetec.youla.core.impl.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsCallButtonAnalyticsImpl_Factory implements Factory<ContactsCallButtonAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private ContactsCallButtonAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ContactsCallButtonAnalyticsImpl get() {
    // Asks the provider for a tracker on each call and passes it straight to newInstance. Whether
    // that tracker is shared depends on how the provider is bound.
    return newInstance(trackerProvider.get());
  }

  public static ContactsCallButtonAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new ContactsCallButtonAnalyticsImpl_Factory(trackerProvider);
  }

  public static ContactsCallButtonAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new ContactsCallButtonAnalyticsImpl(tracker);
  }
}
