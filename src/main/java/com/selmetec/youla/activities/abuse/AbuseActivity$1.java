/*
 * Success callback for a sent complaint: it hides the loading indicator, shows a long toast
 * confirming the complaint was sent, then finishes the activity.
 */
package com.selmetec.youla.activities.abuse;

import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.network.YResponseListener;

class AbuseActivity$1 implements YResponseListener<Boolean> {
  final AbuseActivity activity;
  
  AbuseActivity$1(AbuseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onYResponse(Boolean object) {
    activity.hideLoading();
    Toast.makeText(activity, R.string.complaint_sent, Toast.LENGTH_LONG).show();
    activity.finish();
  }
}
