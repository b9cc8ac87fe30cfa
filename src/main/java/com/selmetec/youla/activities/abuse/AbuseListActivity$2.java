/*
 * Success callback for the list screen's request: it only marks the activity's data as loaded by
 * setting dataLoaded.
 */
package com.selmetec.youla.activities.abuse;

import android.os.Bundle;

import com.selmetec.youla.network.YResponseListener;

class AbuseListActivity$2 implements YResponseListener<Bundle> {
  final AbuseListActivity activity;
  
  AbuseListActivity$2(AbuseListActivity activity) {
    this.activity = activity;
  }

  @Override public void onYResponse(Bundle object) {
    activity.dataLoaded = true;
  }
}
