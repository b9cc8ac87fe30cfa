/*
 * Holds static setters that write a SchedulersFactory and a ClaimRepository into
 * AbuseListActivity's package-visible fields, which onStart uses to run the claim-type refresh.
 */
package com.selmetec.youla.activities.abuse;

import com.selmetec.youla.features.abuse.data.ClaimRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class AbuseListActivity_MembersInjector {
  public static void injectSchedulersFactory(AbuseListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectClaimRepository(AbuseListActivity instance,
      ClaimRepository claimRepository) {
    instance.claimRepository = claimRepository;
  }
}
