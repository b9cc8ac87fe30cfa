/*
 * Holds static setters that write a ClaimApi and a SchedulersFactory into AbuseActivity's
 * package-visible fields, which must be set before the send handler runs.
 */
package com.selmetec.youla.activities.abuse;

import com.selmetec.youla.api.ClaimApi;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class AbuseActivity_MembersInjector {
  public static void injectClaimApi(AbuseActivity instance, ClaimApi claimApi) {
    instance.claimApi = claimApi;
  }

  public static void injectSchedulersFactory(AbuseActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
