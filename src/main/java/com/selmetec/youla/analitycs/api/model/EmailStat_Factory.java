/*
 * Dagger factory that builds EmailStat from a YTracker provider. get() resolves the tracker on
 * each call and constructs a new EmailStat, and newInstance() does the same with a tracker already
 * at hand.
 */
package com.selmetec.youla.analitycs.api.model;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailStat_Factory implements Factory<EmailStat> {
  private final Provider<YTracker> yTrackerProvider;

  /**
   * Private, so instances come only from create().
   */
  private EmailStat_Factory(Provider<YTracker> yTrackerProvider) {
    this.yTrackerProvider = yTrackerProvider;
  }

  @Override
  public EmailStat get() {
    return new EmailStat(yTrackerProvider.get());
  }

  public static EmailStat_Factory create(Provider<YTracker> yTrackerProvider) {
    return new EmailStat_Factory(yTrackerProvider);
  }

  public static EmailStat newInstance(YTracker yTracker) {
    return new EmailStat(yTracker);
  }
}
