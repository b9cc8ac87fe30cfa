/*
 * Dagger factory for EmailStat. It passes the YTracker from its provider to the @Inject
 * constructor through newInstance.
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
public final class EmailStat_Factory implements Factory<EmailStat> {
  private final Provider<YTracker> trackerProvider;

  public EmailStat_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EmailStat get() {
    // A new EmailStat is constructed on every call, and the tracker is looked up from the provider
    // each time.
    return newInstance(trackerProvider.get());
  }

  public static EmailStat_Factory create(Provider<YTracker> trackerProvider) {
    return new EmailStat_Factory(trackerProvider);
  }

  public static EmailStat newInstance(YTracker tracker) {
    return new EmailStat(tracker);
  }
}
